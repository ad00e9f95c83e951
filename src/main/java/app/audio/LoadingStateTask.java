/*
 * Runnable that reports a skip-silence flag to the dispatcher's listener when run; the dispatcher
 * must carry a non-null listener.
 */
package app.audio;

import app.common.Dispatcher;

public final class LoadingStateTask implements Runnable {
    public final Dispatcher dispatcher;
    public final boolean enabled;

    public LoadingStateTask(Dispatcher dispatcher, boolean enabled) {
        this.dispatcher = dispatcher;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        dispatcher.listener.onSkipSilenceEnabledChanged(enabled);
    }
}
