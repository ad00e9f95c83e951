/*
 * Runnable that builds a StartupTask from updater, context and kind, and delegates run to it.
 */
package setting;

import android.content.Context;

import app.settings.StartupTask;

public final class UpdateTask implements Runnable {

    public final Runnable task;

    public UpdateTask(Object updater, Context context, int kind) {
        this.task = new StartupTask(updater, context, kind);
    }

    @Override
    public void run() {
        task.run();
    }
}
