/*
 * Recognises a stream by a big-endian signature at its start, then passes every byte through as
 * one sample: init registers one track and a seek map, each read copies up to 4096 bytes to the
 * track, and at the end one metadata record carries the total size.
 */
package extractor;

import java.io.IOException;

import proxy.ProxyException;

public final class SignatureExtractor {
    final int signature;
    final int length;
    TrackSink track;
    boolean ended;
    int size;

    public SignatureExtractor(int signature, int length, String mimeType) {
        this.signature = signature;
        this.length = length;
    }

    public boolean sniff(CollectionHelperBase input) {
        byte[] bytes = new byte[length];
        if (!input.peekFully(bytes, 0, length)) return false;
        int value = 0;
        // Bytes are packed big-endian, so 0x12 then 0x34 gives 0x1234; with a length above 4, the
        // leading bytes are shifted out of the int.
        for (byte b : bytes) value = value << 8 | (b & 0xFF);
        return value == signature;
    }

    public void init(ExtractorSink output) {
        track = output.track(0, 4);
        output.onReady();
        output.seekMap(new SeekInfo() {});
    }

    public int read(CollectionHelperBase input, ProxyException position) throws IOException {
        // Once ended, reads keep returning -1 until seek to position 0 resets the state.
        if (ended) return -1;
        byte[] buffer = new byte[4096];
        int n = input.read(buffer, 0, buffer.length);
        if (n != -1) {
            track.sampleData(buffer, 0, n);
            size += n;
            return 0;
        }
        // Written once, after the last chunk, with time 0, flags 1 and the total byte count.
        track.sampleMetadata(0, 1, size, 0, null);
        ended = true;
        return -1;
    }

    public void seek(long position, long timeUs) {
        // Seeks to any other position leave the state as it is.
        if (position == 0) {
            ended = false;
            size = 0;
        }
    }
}
