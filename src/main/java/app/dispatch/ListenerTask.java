/*
 * Runnable that tells a listener the downstream format changed. It uses the holder's number as the
 * window index and its first field, cast to PeriodKey, as the period.
 */
package app.dispatch;

import app.events.EventListener;
import app.events.LoadData;
import app.events.PeriodKey;
import app.media.ResourceHolder;

public final class ListenerTask implements Runnable {
    final ResourceHolder holder;
    final EventListener listener;
    final LoadData data;

    public ListenerTask(ResourceHolder holder, EventListener listener, LoadData data, int kind) {
        this.holder = holder;
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void run() {
        listener.onDownstreamFormatChanged(holder.number, (PeriodKey) holder.first, data);
    }
}
