/*
 * Reports a session acquisition with its state value to the listener for the stored window and
 * period id.
 */
package forwarding;

import android.util.Pair;

import app.media2.MediaBridge;

public class StateEventRunnable extends ForwardedEvent {
    private final int state;

    public StateEventRunnable(MediaBridge bridge, Pair pair, int state, int kind) {
        super(bridge, pair, kind);
        this.state = state;
    }

    @Override
    public void run() {
        listener.onDrmSessionAcquired(window, id, state);
    }
}
