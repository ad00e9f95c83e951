/*
 * Forwards a load lifecycle event to the listener with the load info and media data, and chooses
 * the callback by kind.
 */
package forwarding;

import android.util.Pair;

import app.media2.MediaBridge;
import mediasource.LoadEventInfo;
import mediasource.MediaLoadData;

public class LoadEventRunnable extends ForwardedEvent {
    private final LoadEventInfo info;
    private final MediaLoadData data;

    public LoadEventRunnable(MediaBridge bridge, Pair pair, LoadEventInfo info, MediaLoadData data, int kind) {
        super(bridge, pair, kind);
        this.info = info;
        this.data = data;
    }

    @Override
    public void run() {
        // Kind 0 reports a started load, kind 1 a completed one, and any other value, such as 2, a
        // canceled one.
        if (kind == 0) {
            listener.onLoadStarted(window, id, info, data);
        } else if (kind == 1) {
            listener.onLoadCompleted(window, id, info, data);
        } else {
            listener.onLoadCanceled(window, id, info, data);
        }
    }
}
