/*
 * Runnable that, when kind is 1, passes decoder stats to the audio listener stored as the bridge's
 * secondary object; any other kind does nothing.
 */
package events;

import app.media2.MediaBridge;
import forwarding.DecoderStats;

public class AudioEventRunnable implements Runnable {
    private final MediaBridge bridge;
    private final DecoderStats stats;
    private final int kind;

    public AudioEventRunnable(MediaBridge bridge, DecoderStats stats, int kind) {
        this.bridge = bridge;
        this.stats = stats;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((AudioListener) bridge.secondary).onAudioDisabled(stats);
        }
    }
}
