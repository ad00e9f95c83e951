/*
 * Buffer variant with an access code; text goes in and comes back out as ISO-8859-1, one byte per
 * character.
 */
package bytes;

import java.nio.charset.StandardCharsets;

public class ByteBuf extends Buffer {
    public final int access;

    public ByteBuf(int capacity) {
        super(new byte[capacity], 0, 0);
        access = 2;
    }
    public ByteBuf(String text) {
        this(text.getBytes(StandardCharsets.ISO_8859_1));
    }
    public ByteBuf(byte[] array) {
        // Wraps the given array without copying; all of its bytes start out readable.
        this(0, array, array.length, 2);
    }
    public ByteBuf(int offset, byte[] array, int length, int access) {
        super(array, offset, offset + length);
        this.access = access;
    }
    @Override
    public String toString() {
        // Decodes only the readable range.
        return new String(data, start, size(), StandardCharsets.ISO_8859_1);
    }
}
