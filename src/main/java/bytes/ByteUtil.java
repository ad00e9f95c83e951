/*
 * Writes a long into eight bytes at the given offset, most significant byte first, by filling from
 * the last slot backwards.
 */
package bytes;

public class ByteUtil {
    public static void putLong(byte[] bytes, int offset, long value) {
        for (int i = 7; i >= 0; i--) {
            bytes[offset + i] = (byte) value;
            value >>>= 8;
        }
    }
}
