/*
 * Non-instantiable holder for an OutputStream base that also requires print(String).
 */
package app.io.pipe;

import java.io.IOException;
import java.io.OutputStream;

public final class Streams {
    private Streams() {
    }
    public abstract static class StreamBase extends OutputStream {
        public abstract void print(String text) throws IOException;
    }
}
