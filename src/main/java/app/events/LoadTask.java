/*
 * Packages one load event as a Runnable so it can run later, passing the holder's number, its
 * period key, the info and the data to one listener callback picked by kind.
 */
package app.events;

import app.media.ResourceHolder;

public final class LoadTask implements Runnable {
    final ResourceHolder holder;
    final EventListener listener;
    final LoadInfo info;
    final LoadData data;
    final int kind;

    public LoadTask(ResourceHolder holder, EventListener listener, LoadInfo info, LoadData data, int kind) {
        this.holder = holder;
        this.listener = listener;
        this.info = info;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        // holder.first must be a PeriodKey, or the cast throws ClassCastException before any
        // callback runs.
        PeriodKey period = (PeriodKey) holder.first;
        // kind 0 reports completion and 1 reports a start; any other value, such as 2 or -1,
        // reports a cancellation.
        switch (kind) {
            case 0:
                listener.onLoadCompleted(holder.number, period, info, data);
                return;
            case 1:
                listener.onLoadStarted(holder.number, period, info, data);
                return;
            default:
                listener.onLoadCanceled(holder.number, period, info, data);
        }
    }
}
