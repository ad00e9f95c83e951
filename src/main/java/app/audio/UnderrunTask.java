/*
 * Runnable that captures the figures of an underrun, namely buffer size, buffer length in
 * milliseconds and time since the last feed, and passes them to onAudioUnderrun when run.
 */
package app.audio;

import app.common.Dispatcher;

public final class UnderrunTask implements Runnable {
    public final Dispatcher dispatcher;
    public final int bufferSize;
    public final long bufferSizeMs, elapsedMs;

    public UnderrunTask(Dispatcher dispatcher, int bufferSize, long bufferSizeMs, long elapsedMs, int kind) {
        this.dispatcher = dispatcher;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioUnderrun(bufferSize, bufferSizeMs, elapsedMs);
    }
}
