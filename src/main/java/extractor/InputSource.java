/*
 * Contract for skipping and reading exact byte counts, optionally tolerating the end of input.
 */
package extractor;

import java.io.IOException;

public interface InputSource {
    void skipFully(int length) throws IOException;

    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
