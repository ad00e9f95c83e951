/*
 * Runnable that carries an audio sink error and, when run, reports it to the dispatcher's listener
 * on whichever thread runs it.
 */
package app.audio;

import app.common.Dispatcher;

public final class ErrorTask implements Runnable {
    public final Dispatcher dispatcher;
    public final Exception error;

    public ErrorTask(Dispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioSinkError(error);
    }
}
