/*
 * Reads one EBML-style variable-length integer, whose length is given by the first set bit of the
 * leading byte.
 */
package matroska;

import java.io.IOException;

import extractor.InputSource;

public class VariableIntReader {
    private final byte[] buffer = new byte[8];
    public int lastLength;

    public long read(InputSource input, boolean allowEndOfInput, boolean removeMask, int maxLength) throws IOException {
        // Returns -1 when the input ends before the first byte and that is allowed; -2 means a
        // zero lead byte or a length above maxLength.
        if (!input.readFully(buffer, 0, 1, allowEndOfInput)) return -1;
        int first = buffer[0] & 0xFF;
        int length = 0;
        for (int i = 0; i < 8; i++) {
            if ((first & (0x80 >> i)) != 0) {
                length = i + 1;
                break;
            }
        }
        if (length == 0 || length > maxLength) return -2;
        lastLength = length;
        input.readFully(buffer, 1, length - 1, false);
        // With removeMask the length marker bit is cleared: bytes 0x40 0x05 give 5, and 0x4005
        // without it.
        long value = removeMask ? first & ~(0x80 >> (length - 1)) : first;
        for (int i = 1; i < length; i++) value = value << 8 | buffer[i] & 0xFF;
        return value;
    }
}
