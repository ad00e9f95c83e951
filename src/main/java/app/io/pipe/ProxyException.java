/*
 * Adapts a Sink to a byte output stream: the three write methods end in writeBuffer, which hands
 * bytes to the sink's TransitionSet and blocks until they are taken. writeStream sends a whole
 * Body, Segment or InputStream in one go, and prepare installs a complete segment with a fixed
 * length. The stream, its Sink and the TransitionSet share state, so a write after a successful
 * close fails. close, flush and drain push pending data through the sink, and channel failures
 * surface as ChannelException. print routes text through a writer chain created lazily on the
 * Sink.
 */
package app.io.pipe;

import app.model.TransitionSet;
import app.model.TransitionSetImpl;
import app.model.Unit;
import app.model.Units;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;

import obfuse.NPStringFog;

public final class ProxyException extends Streams.StreamBase {
    /**
     * One-byte buffer reused by write(int); it is created on first use and cleared on later calls.
     */
    public bytes.ByteBuf _buffer;
    public OutputStreamWriter _writer;
    public MapBases.CharBuffer _in_char;
    public char[] _out_bytes;
    /**
     * Set only after close has flushed without throwing, and cleared by reset; writeBuffer,
     * writeStream and print refuse to run while it is true.
     */
    public boolean closed;
    /**
     * Holds the same Sink as the sink field; both names are used below.
     */
    public final Sink out;
    public final TransitionSet transitions;
    public String label;
    public final Sink sink;

    public ProxyException(Sink sink) {
        this.sink = sink;
        this.out = sink;
        // The TransitionSet is read once here, so later changes to sink.transitions are not seen.
        this.transitions = sink.transitions;
    }

    public void writeBuffer(bytes.ByteBuf byteBuf) throws IOException {
        String message = NPStringFog.decode("");
        if (this.closed) {
            throw new IOException(message);
        }

        final TransitionSet transitions = this.transitions;
        final bytes.Channel channel = transitions.channel;
        if (!channel.isOpen()) {
            throw new bytes.ChannelException(0);
        }
        // Blocks while earlier data is still pending. After each wait it re-checks closed and the
        // channel, so a close or a dropped channel ends the call with an exception rather than a
        // push.
        while (transitions.hasPending()) {
            final Sink out = this.out;
            transitions.await(out.size());
            if (this.closed) {
                throw new IOException(message);
            }
            if (!channel.isOpen()) {
                throw new bytes.ChannelException(0);
            }
        }
        ((TransitionSetImpl) transitions).pushSource(byteBuf, false);
        long limit = transitions.limit;
        // A negative limit means no limit. For example, with limit 10 and written 10 the else
        // branch runs: everything is flushed and the stream closed.
        if (limit < 0 || transitions.written < limit) {
            if (transitions.hasPending()) {
                this.out.flushNow(false);
            }
        } else {
            flush();
            close();
        }
        // Waits until the sink has consumed all of byteBuf or the channel closes; closed is not
        // re-checked in this loop.
        while (byteBuf.size() > 0 && channel.isOpen()) {
            transitions.await(this.out.size());
        }
    }

    public void prepare(bytes.Buffer segment) {
        TransitionSet writableReference = this.transitions;
        final TransitionSetImpl transitionsState = (TransitionSetImpl) writableReference;
        // Only an open TransitionSet in state 0 with no unsent bytes, not ended and not flushed
        // may take a prepared segment.
        if (transitionsState.closed || transitionsState.state != 0) {
            throw new IllegalStateException();
        }
        bytes.Segment pendingSegment = transitionsState.pendingSegment;
        if ((pendingSegment != null && ((bytes.Buffer) pendingSegment).size() > 0) || transitionsState.ended || transitionsState.flushed) {
            throw new IllegalStateException();
        }
        transitionsState.finished = true;
        transitionsState.pendingSegment = segment;
        transitionsState.ready = true;
        transitionsState.state = 3;
        // Setting written equal to limit means the limit is already reached. For a 5-byte segment
        // both become 5, so a later writeBuffer takes its flush-and-close branch.
        transitionsState.written = transitionsState.limit = segment.size();
    }

    @Override
    public void close() {
        try {
            if (this.closed) {
                return;
            }
            Sink sink = this.sink;
            // An unfinished set gets flushNow(true); a finished one gets flushNow(false) followed
            // by flushPending.
            if (!this.transitions.isFinished()) {
                sink.flushNow(true);
            } else {
                try {
                    // keeps the IOException handler valid for callees that throw it undeclared
                    if (false) {
                        throw (IOException) null;
                    }
                    sink.flushNow(false);
                    sink.transitions.flushPending();
                } catch (IOException e) {
                    // Wraps other IOExceptions so callers see only ChannelException from the
                    // finished path.
                    throw e instanceof bytes.ChannelException ? e : new bytes.ChannelException(e);
                }
            }
            // Reached only if flushing did not throw, so a failed close leaves closed false and
            // can be retried.
            this.closed = true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void flush() throws IOException {
        final TransitionSet transitions = this.transitions;
        if (!transitions.isFinished()) {
            this.sink.flushNow(false);
        }
        // drain runs even when the transitions are finished, to wait out bytes still held in the
        // segments.
        drain();
    }

    public void drain() throws IOException {
        // The sink's size is used as a millisecond span. For example, size 3000 at time T gives
        // endTime T+3000, and each await receives the time left.
        long timeout = this.out.size();
        final TransitionSet transitions = this.transitions;
        long currentTimeMillis = System.currentTimeMillis();
        final long endTime = timeout + currentTimeMillis;
        bytes.Segment pendingSegment = transitions.pendingSegment;
        final bytes.Segment otherSegment = transitions.otherSegment;
        // Does nothing unless a segment still holds bytes or data is pending.
        if (!(pendingSegment == null || ((bytes.Buffer) pendingSegment).size() <= 0) || (otherSegment != null && ((bytes.Buffer) otherSegment).size() > 0) || transitions.hasPending()) {
            ((TransitionSetImpl) transitions).flushPending();

            // wait until both segments are drained or the timeout runs out
            while (currentTimeMillis < endTime) {
                // The segment references are captured once before the loop, but their sizes are
                // read again on every pass.
                if (pendingSegment != null && ((bytes.Buffer) pendingSegment).size() > 0 ||
                otherSegment != null && ((bytes.Buffer) otherSegment).size() > 0) {
                    final bytes.Channel channel = transitions.channel;
                    // A closed or timed-out channel ends the wait with an exception instead of
                    // letting the deadline run out.
                    if (channel.isOpen() && !channel.isTimedOut()) {
                        transitions.await(endTime - currentTimeMillis);
                    } else {
                        throw new bytes.ChannelException(0);
                    }
                    currentTimeMillis = System.currentTimeMillis();
                    continue;
                }
                break;
            }
        }
    }

    public void writeStream(Object object) throws IOException {
        if (this.closed) {
            String message = NPStringFog.decode("");
            throw new IOException(message);
        } else if (this.transitions.written > 0) {
            throw new IllegalStateException(NPStringFog.decode(""));
        } else {
            content.Body body = null;
            if (object instanceof content.Body) {
                body = (content.Body) object;
                Unit unit = this.sink.unit;
                bytes.Key key = Units.LENGTH;
                long length = body.length();
                String lengthText = Unit.formatLength(length);
                // Records the body's length, formatted by Unit.formatLength, under Units.LENGTH
                // before the payload is unwrapped and sent.
                unit.write(key, new bytes.ByteBuf(lengthText));
                object = body.payload();
            }
            if (object instanceof bytes.Segment) {
                final bytes.Segment payload = (bytes.Segment) object;
                TransitionSetImpl transitionsState = (TransitionSetImpl) this.transitions;
                transitionsState.pushSource(payload, true);
                // A segment is pushed whole with the second flag true and flushed at once.
                this.sink.flushNow(true);
            } else if (object instanceof InputStream) {
                final InputStream inputStream = (InputStream) object;
                try {
                    int size = this.transitions.readSize();
                    bytes.Segment otherSegment = this.transitions.otherSegment;
                    // Reads chunks of readSize bytes into otherSegment until readFrom returns a
                    // negative count or the channel times out. Each chunk is flushed immediately,
                    // and the size and segment are fetched again each pass.
                    while (otherSegment.readFrom(inputStream, size) >= 0
                            && !this.sink.channel.isTimedOut()) {
                        this.transitions.flushOnce();
                        this.sink.writer.flush();
                        size = this.transitions.readSize();
                        otherSegment = this.transitions.otherSegment;
                    }
                    this.transitions.flushOnce();
                    this.sink.writer.flush();
                } finally {
                    // A body's stream is released through the body; a bare InputStream is closed
                    // directly.
                    if (body != null) {
                        body.release();
                    } else {
                        inputStream.close();
                    }
                }
            } else {
                throw new IllegalArgumentException(NPStringFog.decode(""));
            }
        }
    }

    public void reset() {
        // Clears only the closed flag; the TransitionSet keeps its counters and state.
        this.closed = false;
    }

    @Override
    public void print(String text) throws IOException {
        if (this.closed) {
            String message = NPStringFog.decode("");
            throw new IOException(message);
        }
        Sink sink = this.sink;
        if (sink.writer == null) {
            sink.writer = new ProxyException(sink);
        }
        if (sink._buffer == null) {
            sink._buffer = new ProxyWriter(sink);
            // The print target is created together with the ProxyWriter, so both exist whenever
            // _buffer is set.
            sink.timeout = new ObjectPool(sink._buffer);
        }
        ProxyWriter proxyWriter = sink._buffer;
        ProxyException target = proxyWriter.target;
        proxyWriter.state = 1;
        target.label = null;
        if (target._in_char == null) {
            // A 512-char buffer is allocated once per target and kept for later prints.
            target._in_char = new MapBases.CharBuffer(512);
        }
        sink.timeout.print(text);
    }

    @Override
    public void write(int i) throws IOException {
        bytes.Buffer buffer = this._buffer;
        if (buffer == null) {
            this._buffer = new bytes.ByteBuf(1);
        } else {
            buffer.clear();
        }
        this._buffer.writeByte((byte) i);
        writeBuffer(this._buffer);
    }

    @Override
    public void write(byte[] data) throws IOException {
        writeBuffer(new bytes.ByteBuf(data));
    }

    @Override
    public void write(byte[] data, int i, int j) throws IOException {
        writeBuffer(new bytes.ByteBuf(i, data, j, 2));
    }

    // lets close() pass on checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable propagates unchanged. The return type exists only so callers can
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
