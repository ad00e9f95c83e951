/*
 * Adds body input to TransitionSet. pushSource moves incoming bytes into the fixed-size
 * otherSegment and keeps whatever does not fit as pendingSegment, after first flushing any earlier
 * remainder.
 */
package app.model;

import java.io.IOException;

import bytes.Buffer;
import bytes.ByteBuf;
import bytes.Segment;

public class TransitionSetImpl extends TransitionSet {
    public boolean closed;
    public boolean ended;
    public boolean flushed;
    public boolean finished;
    public boolean ready;

    public void pushSource(Segment source, boolean last) throws IOException {
        // No input is accepted after a last chunk or after complete.
        if (finished || state == 4) throw new IllegalStateException();
        finished = last;
        // Earlier leftover must go out first so the bytes stay in order. Before commit,
        // flushPending writes nothing, so leftover at that point throws.
        if (pendingSegment != null && pendingSegment.size() > 0) {
            flushPending();
            if (pendingSegment.size() > 0) throw new IllegalStateException();
        }
        Buffer src = (Buffer) source;
        // written counts every byte handed in, including bytes left behind in pendingSegment.
        written += src.size();
        if (otherSegment == null) otherSegment = new ByteBuf(capacity);
        ((Buffer) otherSegment).moveFrom(src, capacity - otherSegment.size());
        pendingSegment = src.size() > 0 ? src : null;
    }
}
