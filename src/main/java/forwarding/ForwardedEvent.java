/*
 * Base for runnables that deliver media source events: the constructor resolves the listener and
 * unpacks the window and period id, so subclasses only call the listener.
 */
package forwarding;

import android.util.Pair;

import app.media2.MediaBridge;
import mediasource.MediaPeriodId;
import mediasource.MediaSourceListener;

abstract class ForwardedEvent implements Runnable {
    final MediaSourceListener listener;
    final int window;
    final MediaPeriodId id;
    final int kind;

    ForwardedEvent(MediaBridge bridge, Pair pair, int kind) {
        // bridge.secondary must be an EventHolder, pair.first an Integer and pair.second a
        // MediaPeriodId, or construction throws ClassCastException; a null pair.first throws
        // NullPointerException when unboxed.
        this.listener = ((EventHolder) bridge.secondary).listener;
        this.window = (Integer) pair.first;
        this.id = (MediaPeriodId) pair.second;
        this.kind = kind;
    }
}
