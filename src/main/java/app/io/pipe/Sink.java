/*
 * Holds the response state for one socket. It wraps the SocketChannel in a Channel that it shares
 * with its TransitionSetImpl and gathers header fields in a Unit. flushNow writes those fields
 * once, together with the status.
 */
package app.io.pipe;

import java.io.IOException;
import java.nio.channels.SocketChannel;

import app.model.TransitionSetImpl;
import app.model.Unit;
import bytes.Channel;

public class Sink {
    public final Channel channel;
    public final TransitionSetImpl transitions = new TransitionSetImpl();
    public final Unit unit = new Unit();
    public int status = 200;
    public long idleMs = 30000;
    public ProxyException writer;
    public ProxyWriter _buffer;
    public ObjectPool timeout;

    public Sink(SocketChannel socket) {
        channel = new Channel(socket);
        transitions.channel = channel;
    }
    public long size() {
        return idleMs;
    }
    public ProxyException getOutputStream() {
        // Created lazily, so every call returns the same stream for this Sink.
        if (writer == null) writer = new ProxyException(this);
        return writer;
    }
    public void flushNow(boolean last) throws IOException {
        // commit sets a nonzero state, so the headers are built only on the first call; a last
        // call then completes and writes out what is buffered.
        if (!transitions.isFinished()) transitions.commit(unit, status, last);
        if (last) transitions.complete();
    }
}
