/*
 * Forwards media data for the stored window and period id to the listener, and chooses the
 * callback by kind.
 */
package forwarding;

import android.util.Pair;

import app.media2.MediaBridge;
import mediasource.MediaLoadData;

public class MediaDataRunnable extends ForwardedEvent {
    private final MediaLoadData data;

    public MediaDataRunnable(MediaBridge bridge, Pair pair, MediaLoadData data, int kind) {
        super(bridge, pair, kind);
        this.data = data;
    }

    @Override
    public void run() {
        // Kind 0 reports discarded upstream data; any other kind reports a downstream format
        // change.
        if (kind == 0) {
            listener.onUpstreamDiscarded(window, id, data);
        } else {
            listener.onDownstreamFormatChanged(window, id, data);
        }
    }
}
