/*
 * Forwards a session manager error to the media source listener, together with the window and
 * period id unpacked by ForwardedEvent, when run.
 */
package forwarding;

import android.util.Pair;

import app.media2.MediaBridge;

public class ErrorEventRunnable extends ForwardedEvent {
    private final Exception error;

    public ErrorEventRunnable(MediaBridge bridge, Pair pair, Exception error, int kind) {
        super(bridge, pair, kind);
        this.error = error;
    }

    @Override
    public void run() {
        listener.onDrmSessionManagerError(window, id, error);
    }
}
