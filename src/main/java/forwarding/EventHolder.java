/*
 * Pairs an event executor with the media source listener; ForwardedEvent reads this listener from
 * a bridge's secondary object.
 */
package forwarding;

import common.EventExecutor;
import mediasource.MediaSourceListener;

public class EventHolder {
    public final EventExecutor dispatcher;
    public final MediaSourceListener listener;

    public EventHolder(EventExecutor dispatcher, MediaSourceListener listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
    }
}
