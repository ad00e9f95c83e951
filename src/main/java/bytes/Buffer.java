/*
 * Byte buffer whose readable bytes are data[start..end); writes append at end and reads consume
 * from start. ensure makes room by first sliding the readable bytes down to index 0, and grows the
 * array only when that is not enough.
 */
package bytes;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.Arrays;

public class Buffer implements Segment {
    public byte[] data;
    public int start;
    public int end;

    public Buffer(byte[] data, int start, int end) {
        this.data = data;
        this.start = start;
        this.end = end;
    }
    public int size() {
        return end - start;
    }
    public void clear() {
        start = end = 0;
    }
    public void writeByte(byte b) {
        ensure(1);
        data[end++] = b;
    }
    /**
     * max <= 0 returns 0 without reading; at end of stream read returns -1 and end stays
     * unchanged.
     */
    public int readFrom(InputStream in, int max) throws IOException {
        if (max <= 0) return 0;
        ensure(max);
        int n = in.read(data, end, max);
        if (n > 0) end += n;
        return n;
    }
    public int moveFrom(Buffer src, int max) {
        // Clamped to 0..src.size(); for example, max 10 with 4 readable bytes moves 4 and advances
        // src.start by 4.
        int n = Math.max(0, Math.min(max, src.size()));
        ensure(n);
        System.arraycopy(src.data, src.start, data, end, n);
        end += n;
        src.start += n;
        return n;
    }
    public void writeTo(WritableByteChannel channel) throws IOException {
        // Wraps only the readable range and loops until the channel has taken all of it.
        ByteBuffer bb = ByteBuffer.wrap(data, start, size());
        while (bb.hasRemaining()) channel.write(bb);
        // Everything has been written, so the buffer becomes empty.
        start = end = 0;
    }
    void ensure(int n) {
        if (end + n <= data.length) return;
        int size = size();
        // Example: length 8, start 5, end 8, ensure(2): 3 bytes plus 2 fit, so they shift to 0..2
        // in place; with start 0, end 8, ensure(4) copies into a new array of length 12.
        byte[] next = size + n <= data.length ? data : Arrays.copyOf(data, size + n);
        System.arraycopy(data, start, next, 0, size);
        data = next;
        start = 0;
        end = size;
    }
}
