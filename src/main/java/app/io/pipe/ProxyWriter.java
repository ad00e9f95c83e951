/*
 * Writer that encodes characters to bytes and pushes them into the stream taken from a Sink; flush
 * and close are forwarded unchanged.
 */
package app.io.pipe;

import java.io.IOException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class ProxyWriter extends Writer {
    public final ProxyException target;
    public int state;

    public ProxyWriter(Sink sink) {
        this.target = sink.writer;
    }
    @Override
    public void write(char[] chars, int off, int len) throws IOException {
        // State 1 or a missing label forces ISO-8859-1; otherwise the label is looked up by name,
        // and an unknown name throws.
        Charset charset = state == 1 || target.label == null ? StandardCharsets.ISO_8859_1 : Charset.forName(target.label);
        // Reuses the target's buffer when it has one, and reset drops any bytes left from the
        // previous call.
        MapBases.CharBuffer out = target._in_char != null ? target._in_char : new MapBases.CharBuffer(len);
        out.reset();
        out.writeBytes(new String(chars, off, len).getBytes(charset));
        // Only size() bytes are passed on, because the backing array can be longer than the data.
        target.write(out.array(), 0, out.size());
    }
    @Override
    public void flush() throws IOException {
        target.flush();
    }
    @Override
    public void close() {
        target.close();
    }
}
