/*
 * Wraps a socket channel so each write first checks that it is open, throwing ChannelException if
 * not, then hands the buffer to Buffer.writeTo.
 */
package bytes;

import java.io.IOException;
import java.nio.channels.SocketChannel;

public class Channel {
    public final SocketChannel socket;
    public Channel(SocketChannel socket) {
        this.socket = socket;
    }
    public boolean isOpen() {
        return socket.isOpen();
    }
    public boolean isTimedOut() {
        // Reports the socket's output-shutdown state as the timeout signal.
        return socket.socket().isOutputShutdown();
    }
    public void write(Buffer buffer) throws IOException {
        if (!isOpen()) throw new ChannelException(0);
        buffer.writeTo(socket);
    }
}
