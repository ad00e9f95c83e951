/*
 * Forwards a key or session event to the media source listener, with the window and period id
 * unpacked by ForwardedEvent, and picks the callback by kind.
 */
package forwarding;

import android.util.Pair;

import app.media2.MediaBridge;

public class DrmEventRunnable extends ForwardedEvent {
    public DrmEventRunnable(MediaBridge bridge, Pair pair, int kind) {
        super(bridge, pair, kind);
    }

    @Override
    public void run() {
        // Kinds 0, 1 and 2 report keys loaded, restored and removed; any other kind, such as 3,
        // reports the session released.
        switch (kind) {
            case 0:
                listener.onDrmKeysLoaded(window, id);
                break;
            case 1:
                listener.onDrmKeysRestored(window, id);
                break;
            case 2:
                listener.onDrmKeysRemoved(window, id);
                break;
            default:
                listener.onDrmSessionReleased(window, id);
        }
    }
}
