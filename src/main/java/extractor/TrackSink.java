/*
 * Receives raw sample bytes, then per-sample timing, flags, size and encryption data.
 */
package extractor;

public interface TrackSink {
    void sampleData(byte[] data, int offset, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, EncryptionData cryptoData);
}
