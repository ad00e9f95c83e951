/*
 * Empty type passed to AudioListener.onAudioDisabled.
 */
package forwarding;

public class DecoderStats {
}
