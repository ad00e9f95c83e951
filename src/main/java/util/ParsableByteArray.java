/*
 * Fixed-size byte buffer read four bytes at a time from a movable position, with no bounds check
 * beyond the array's own.
 */
package util;

public final class ParsableByteArray {
    public final byte[] data;
    private int position;

    public ParsableByteArray(int limit) {
        data = new byte[limit];
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int readInt() {
        // Big-endian: bytes 12 34 56 78 give 0x12345678, and the position advances by 4.
        return (data[position++] & 0xFF) << 24 | (data[position++] & 0xFF) << 16 | (data[position++] & 0xFF) << 8 | data[position++] & 0xFF;
    }

    public long readLittleEndianUnsignedInt() {
        // Little-endian into a long, so values above 2^31 stay positive; bytes 78 56 34 12 give
        // 0x12345678.
        return (data[position++] & 0xFFL) | (data[position++] & 0xFFL) << 8 | (data[position++] & 0xFFL) << 16 | (data[position++] & 0xFFL) << 24;
    }
}
