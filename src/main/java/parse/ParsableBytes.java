/*
 * Reads unsigned bytes, big-endian ints and byte ranges from an array while advancing a cursor.
 */
package parse;

public class ParsableBytes {
    public final byte[] data;
    public int position;

    public ParsableBytes(byte[] data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public int readUnsignedByte() {
        // Masking with 255 turns the byte -1 into 255.
        return data[position++] & 255;
    }

    public int readInt() {
        // The bytes 00 00 01 02 read as 258.
        return readUnsignedByte() << 24 | readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
