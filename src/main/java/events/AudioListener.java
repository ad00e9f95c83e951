/*
 * Receives decoder stats when audio is disabled.
 */
package events;

import forwarding.DecoderStats;

public interface AudioListener {
    void onAudioDisabled(DecoderStats stats);
}
