/*
 * Sends a batch of lines over an output stream as a single UTF-8 write, ending each line with
 * CRLF, and then flushes.
 */
package app.stream;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class MessageChannel {
    final OutputStream out;

    public MessageChannel(OutputStream out) {
        this.out = out;
    }

    /**
     * Each element is written through its toString. An empty list writes zero bytes but still
     * flushes. An IOException is rethrown as UncheckedIOException.
     */
    public void send(List<?> lines) {
        StringBuilder sb = new StringBuilder();
        for (Object line : lines) sb.append(line).append("\r\n");
        try {
            out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
