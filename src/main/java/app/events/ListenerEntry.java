/*
 * Pairs an event listener with a Handler, both fixed at construction.
 */
package app.events;

import android.os.Handler;

public final class ListenerEntry {
    public final Handler handler;
    public final EventListener listener;

    public ListenerEntry(Handler handler, EventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
