/*
 * Holds a byte array with a movable read cursor; each read advances position, and skipBytes moves
 * it without any bounds check.
 */
package bytes;

public final class ByteSource {
    public final byte[] data;
    public int position;

    public ByteSource(byte[] data) {
        this.data = data;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }
}
