/*
 * Input stream that turns read failures into end of stream: it returns -1 and saves the
 * IOException, so callers must check exception after a -1 to tell a failure from a real end.
 */
package streams;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ExceptionCapture extends FilterInputStream {
    public IOException exception;

    public ExceptionCapture(InputStream in) {
        super(in);
    }

    @Override
    public int read() {
        try {
            return super.read();
        } catch (IOException e) {
            // A later failure overwrites an earlier one, and a successful read does not clear it.
            exception = e;
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        try {
            return super.read(buffer, offset, length);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }
}
