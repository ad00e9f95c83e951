/*
 * Runnable that reports an upstream discard to an EventListener, passing the holder's number, the
 * period key and the load data captured at construction.
 */
package app.tasks;

import app.events.EventListener;
import app.events.LoadData;
import app.events.PeriodKey;
import app.media.ResourceHolder;

public final class PeriodTask implements Runnable {
    final ResourceHolder holder;
    final EventListener listener;
    final PeriodKey period;
    final LoadData data;

    public PeriodTask(ResourceHolder holder, EventListener listener, PeriodKey period, LoadData data, int kind) {
        this.holder = holder;
        this.listener = listener;
        this.period = period;
        this.data = data;
    }

    @Override
    public void run() {
        // holder.number is read when the task runs, not when it is built, so a later change to it
        // is reported.
        listener.onUpstreamDiscarded(holder.number, period, data);
    }
}
