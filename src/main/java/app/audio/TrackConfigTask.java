/*
 * Runnable that reports a track configuration to the dispatcher's listener as either initialized
 * or released, depending on kind.
 */
package app.audio;

import app.common.Dispatcher;

public final class TrackConfigTask implements Runnable {
    public final Dispatcher dispatcher;
    public final TrackConfig config;
    public final int kind;

    public TrackConfigTask(Dispatcher dispatcher, TrackConfig config, int kind) {
        this.dispatcher = dispatcher;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 0 means initialized; every other value, such as 1, is reported as released.
        if (kind == 0) {
            dispatcher.listener.onAudioTrackInitialized(config);
        } else {
            dispatcher.listener.onAudioTrackReleased(config);
        }
    }
}
