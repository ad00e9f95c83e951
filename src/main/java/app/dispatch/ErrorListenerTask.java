/*
 * Runnable that replays one load error to a listener, taking the window index and period from a
 * ResourceHolder.
 */
package app.dispatch;

import java.io.IOException;

import app.events.EventListener;
import app.events.LoadData;
import app.events.LoadInfo;
import app.events.PeriodKey;
import app.media.ResourceHolder;

public final class ErrorListenerTask implements Runnable {
    final ResourceHolder holder;
    final EventListener listener;
    final LoadInfo info;
    final LoadData data;
    final IOException error;
    final boolean canceled;

    public ErrorListenerTask(ResourceHolder holder, EventListener listener, LoadInfo info, LoadData data, IOException error, boolean canceled, int kind) {
        this.holder = holder;
        this.listener = listener;
        this.info = info;
        this.data = data;
        this.error = error;
        this.canceled = canceled;
    }

    @Override
    public void run() {
        // holder.first must be a PeriodKey. Otherwise the cast throws ClassCastException when the
        // task runs, not when it is built.
        listener.onLoadError(holder.number, (PeriodKey) holder.first, info, data, error, canceled);
    }
}
