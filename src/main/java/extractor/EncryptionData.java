/*
 * Immutable record of an encryption mode, a key id and the counts of encrypted and clear blocks,
 * passed with sample metadata to TrackSink.
 */
package extractor;

public class EncryptionData {
    public final int mode;
    public final byte[] keyId;
    public final int encryptedBlocks;
    public final int clearBlocks;

    public EncryptionData(int mode, byte[] keyId, int encryptedBlocks, int clearBlocks) {
        this.mode = mode;
        this.keyId = keyId;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
    }
}
