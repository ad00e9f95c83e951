/*
 * Records session callbacks into public fields: the last error, the timing and tracks, the
 * playback start position with its track timings, and whether setup has finished.
 */
package rtsp;

import collect.FrozenCollection;
import collect.FrozenList;

public class RtspMessage {
    public Object payload;
    public String errorMessage;
    public Exception error;
    public SessionTiming timing;
    public FrozenList tracks;
    /**
     * Starts at Long.MIN_VALUE + 1 and keeps that value until onPlaybackStarted replaces it.
     */
    public long startPositionUs = -9223372036854775807L;
    public FrozenCollection trackTimings;
    public boolean setupCompleted;

    public RtspMessage(Object payload) {
        this.payload = payload;
    }

    public void onError(String message, Exception error) {
        this.errorMessage = message;
        this.error = error;
    }

    public void onRequestFailed(String message, Throwable error) {
        // A Throwable that is not an Exception, such as an Error, makes this cast throw
        // ClassCastException.
        onError(message, (Exception) error);
    }

    public void onSessionTimelineUpdated(SessionTiming timing, FrozenList tracks) {
        this.timing = timing;
        this.tracks = tracks;
    }

    public void onPlaybackStarted(long startPositionUs, FrozenCollection trackTimings) {
        this.startPositionUs = startPositionUs;
        this.trackTimings = trackTimings;
    }

    public void onSetupCompleted() {
        setupCompleted = true;
    }
}
