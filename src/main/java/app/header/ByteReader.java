/*
 * Read contract for unsigned bytes, 16-bit values, bulk reads and skips, each of which may throw
 * IOException.
 */
package app.header;

import java.io.IOException;

public interface ByteReader {
    short readUInt8() throws IOException;
    int readUInt16() throws IOException;
    int read(byte[] b, int length) throws IOException;
    long skip(long n) throws IOException;
}
