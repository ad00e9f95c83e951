/*
 * Calls onRelease on an object that must be a pooling listener.
 */
package listener;

import pooling.PoolingListenerHolder;

public final class ReleaseListeners {
    /**
     * An object that does not implement PoolingListenerHolder.Listener fails with
     * ClassCastException.
     */
    public static void onRelease(Object listener) {
        ((PoolingListenerHolder.Listener) listener).onRelease();
    }
}
