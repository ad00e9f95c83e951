/*
 * Builds an HTTP/1.1 response and writes it to a Channel. commit turns a Unit's fields and a
 * status into a header buffer. Body bytes gather in otherSegment, and overflow waits in
 * pendingSegment. flushPending writes the header, then otherSegment, then pendingSegment. state 0
 * means nothing is committed yet, commit moves it to 2 and complete to 4. written counts body
 * bytes, and limit is the declared length, or -1 while unknown.
 */
package app.model;

import java.io.IOException;

import bytes.Buffer;
import bytes.ByteBuf;
import bytes.Channel;
import bytes.Key;
import bytes.Segment;

public class TransitionSet {
    public Channel channel;
    /**
     * Size given to otherSegment when it is created, and the fill level at which hasPending
     * reports data.
     */
    public int capacity = 8192;
    public int state;
    /**
     * -1 means the body length is unknown, which makes commit add Connection: close.
     */
    public long limit = -1;
    public long written;
    public Buffer header;
    public Segment pendingSegment;
    public Segment otherSegment;
    public static final String[] HOST_PATTERNS = java.util.Collections.nCopies(11, "").toArray(new String[0]);
    public java.util.List<java.util.regex.Pattern> patterns;
    public java.util.Map<java.util.regex.Pattern, SiteParser> parsers;
    public java.util.Map cache;
    public Object fetcher;

    /**
     * True once commit or complete has run, because both set a nonzero state.
     */
    public boolean isFinished() {
        return state != 0;
    }
    public boolean hasPending() {
        // A full otherSegment counts as pending even when pendingSegment is empty.
        if (otherSegment != null && otherSegment.size() >= capacity) return true;
        return pendingSegment != null && pendingSegment.size() > 0;
    }
    public void await(long timeoutMs) throws IOException {
        flushPending();
    }
    public void flushPending() throws IOException {
        // Before commit there is no header, so nothing is written yet.
        if (state == 0) return;
        for (Object part : new Object[]{header, otherSegment, pendingSegment}) {
            if (part != null && ((Buffer) part).size() > 0) channel.write((Buffer) part);
        }
    }
    public int readSize() throws IOException {
        if (pendingSegment != null && pendingSegment.size() > 0) flushPending();
        // Creates the buffer lazily; the returned room is capacity minus what is buffered, and
        // never below 0.
        if (otherSegment == null) otherSegment = new ByteBuf(capacity);
        written -= otherSegment.size();
        return Math.max(0, capacity - otherSegment.size());
    }
    public void flushOnce() {
        written += otherSegment.size();
    }
    public void commit(Unit unit, int status, boolean last) {
        String length = unit.fields.get(Units.LENGTH);
        // An explicit Content-Length takes priority and sets limit; trim allows surrounding
        // spaces, but a value that is not a number throws NumberFormatException.
        if (length != null) limit = Long.parseLong(length.trim());
        else if (last) unit.fields.put(Units.LENGTH, Unit.formatLength(limit = written));
        // The status line carries only the code, for example HTTP/1.1 200, with no reason phrase.
        StringBuilder text = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n");
        for (java.util.Map.Entry<Key, String> field : unit.fields.entrySet()) {
            text.append(field.getKey()).append(": ").append(field.getValue()).append("\r\n");
        }
        // A chunk that is not last and has no length leaves limit at -1, so the peer is told the
        // connection closes to end the body.
        if (limit < 0) text.append("Connection: close\r\n");
        header = new ByteBuf(text.append("\r\n").toString());
        state = 2;
    }
    public void complete() throws IOException {
        // State 4 also makes any later pushSource call in TransitionSetImpl throw.
        state = 4;
        flushPending();
    }
}
