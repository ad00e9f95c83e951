/*
 * Immutable set of four audio track settings, all ints: encoding, sample rate, channel
 * configuration and buffer size.
 */
package app.audio;

public final class TrackConfig {
    public final int encoding, sampleRate, channelConfig, bufferSize;

    public TrackConfig(int encoding, int sampleRate, int channelConfig, int bufferSize) {
        this.encoding = encoding;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.bufferSize = bufferSize;
    }
}
