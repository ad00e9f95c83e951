/*
 * Forwards a load error to the listener when run, with the load info, media data, the IOException
 * and the canceled flag, all stored at construction together with the window and period id from
 * ForwardedEvent.
 */
package forwarding;

import android.util.Pair;

import java.io.IOException;

import app.media2.MediaBridge;
import mediasource.LoadEventInfo;
import mediasource.MediaLoadData;

public class LoadErrorRunnable extends ForwardedEvent {
    private final LoadEventInfo info;
    private final MediaLoadData data;
    private final IOException error;
    private final boolean wasCanceled;

    public LoadErrorRunnable(MediaBridge bridge, Pair pair, LoadEventInfo info, MediaLoadData data,
            IOException error, boolean wasCanceled, int kind) {
        super(bridge, pair, kind);
        this.info = info;
        this.data = data;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void run() {
        // The arguments go through exactly as given, so a null error or data reaches the listener
        // unchanged.
        listener.onLoadError(window, id, info, data, error, wasCanceled);
    }
}
