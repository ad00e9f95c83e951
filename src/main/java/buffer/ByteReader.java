/*
 * Big-endian byte reader over an array that reset reuses when it is large enough.
 */
package buffer;

public class ByteReader {
    public byte[] data;
    public int position;
    public int limit;

    public ByteReader(int size) {
        data = new byte[size];
        limit = size;
    }

    public void reset(int size) {
        // Keeps the old array when it is big enough; its old bytes are not cleared.
        if (data.length < size) data = new byte[size];
        position = 0;
        limit = size;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long readUnsignedInt() {
        long v = 0;
        // Big-endian: bytes 00 00 01 02 give 258; & 0xFF stops sign extension, so FF reads as 255,
        // not -1.
        for (int i = 0; i < 4; i++) v = v << 8 | data[position++] & 0xFF;
        return v;
    }
}
