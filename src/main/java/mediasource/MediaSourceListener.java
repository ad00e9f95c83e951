/*
 * Receives media source events, each tagged with a window index and a period id. The events cover
 * the start, completion, cancellation or failure of a load, upstream discards and changes of the
 * downstream format. They also cover a DRM session from acquisition, through loading, restoring
 * and removing keys, to release or a manager error.
 */
package mediasource;

import java.io.IOException;

public interface MediaSourceListener {
    void onLoadStarted(int windowIndex, MediaPeriodId id, LoadEventInfo info, MediaLoadData data);

    void onLoadCompleted(int windowIndex, MediaPeriodId id, LoadEventInfo info, MediaLoadData data);

    void onLoadCanceled(int windowIndex, MediaPeriodId id, LoadEventInfo info, MediaLoadData data);

    void onLoadError(int windowIndex, MediaPeriodId id, LoadEventInfo info, MediaLoadData data,
            IOException error, boolean wasCanceled);

    void onUpstreamDiscarded(int windowIndex, MediaPeriodId id, MediaLoadData data);

    void onDownstreamFormatChanged(int windowIndex, MediaPeriodId id, MediaLoadData data);

    void onDrmSessionAcquired(int windowIndex, MediaPeriodId id, int state);

    void onDrmKeysLoaded(int windowIndex, MediaPeriodId id);

    void onDrmKeysRestored(int windowIndex, MediaPeriodId id);

    void onDrmKeysRemoved(int windowIndex, MediaPeriodId id);

    void onDrmSessionReleased(int windowIndex, MediaPeriodId id);

    void onDrmSessionManagerError(int windowIndex, MediaPeriodId id, Exception error);
}
