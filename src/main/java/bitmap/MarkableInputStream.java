/*
 * FilterInputStream over another stream that also holds a caller-supplied byte buffer and a mark
 * limit; reads pass through to the wrapped stream.
 */
package bitmap;

import java.io.FilterInputStream;
import java.io.InputStream;

public class MarkableInputStream extends FilterInputStream {
    public final byte[] buffer;
    public int markLimit;

    public MarkableInputStream(InputStream in, byte[] buffer) {
        super(in);
        this.buffer = buffer;
    }
}
