/*
 * Callbacks an audio sink raises for underruns, errors, position updates, track setup and release,
 * and other playback state changes.
 */
package app.sink;

import app.audio.TrackConfig;

public interface AudioSinkEvents {
    void onUnderrun(long bufferSizeMs, int bufferSize, long elapsedSinceLastFeedMs);
    void onSleepRequested();
    void onPositionUpdate(long playoutStartSystemTimeMs);
    void onError(Exception error);
    void onLoadingStateChange(boolean skipSilenceEnabled);
    void onCapabilitiesChanged();
    void onDiscontinuity();
    void onTrackInitialized(TrackConfig config);
    void onWakeupRequested();
    void onTrackReleased(TrackConfig config);
    void onStall();
}
