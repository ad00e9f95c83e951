/*
 * Contract for a sized chunk that fills itself from an input stream, taking a max limit on the
 * read.
 */
package bytes;

import java.io.IOException;
import java.io.InputStream;

public interface Segment {
    int size();
    int readFrom(InputStream in, int max) throws IOException;
}
