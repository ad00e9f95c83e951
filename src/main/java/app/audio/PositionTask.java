/*
 * Runnable that passes a stored time in milliseconds to the listener's onAudioPositionAdvancing,
 * which treats it as the playout start system time.
 */
package app.audio;

import app.common.Dispatcher;

public final class PositionTask implements Runnable {
    public final Dispatcher dispatcher;
    public final long positionTimeMs;

    public PositionTask(Dispatcher dispatcher, long positionTimeMs, int kind) {
        this.dispatcher = dispatcher;
        this.positionTimeMs = positionTimeMs;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioPositionAdvancing(positionTimeMs);
    }
}
