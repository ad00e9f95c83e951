/*
 * In-memory input over a byte array with a read position and a separate peek offset. Peeks copy or
 * skip bytes starting at position plus peekOffset and move only peekOffset, leaving position
 * unchanged.
 */
package app.seek;

public final class PeekableInput {
    final byte[] data;
    public long position;
    public final long length;
    public int peekOffset;

    /**
     * position indexes straight into data, since length is the array's length.
     */
    public PeekableInput(byte[] data, long position) {
        this.data = data;
        this.position = position;
        this.length = data.length;
    }

    public long getPeekPosition() {
        return position + peekOffset;
    }

    public boolean peekFully(byte[] target, int offset, int count, boolean allowEnd) {
        // A request past the end copies nothing and either returns false when allowEnd is set or
        // throws IndexOutOfBoundsException.
        if (getPeekPosition() + count > length) {
            if (allowEnd) return false;
            throw new IndexOutOfBoundsException();
        }
        System.arraycopy(data, (int) getPeekPosition(), target, offset, count);
        peekOffset += count;
        return true;
    }

    public int peek(byte[] target, int offset, int count) {
        // Copies at most what remains: length 100, position 90, peekOffset 5 and count 10 give 5
        // bytes, while nothing left or a count of 0 gives -1.
        int n = (int) Math.min(count, length - getPeekPosition());
        if (n <= 0) return -1;
        peekFully(target, offset, n, false);
        return n;
    }

    /**
     * Same bounds rule as peekFully, but it skips the bytes without copying them.
     */
    public boolean advancePeek(int count, boolean allowEnd) {
        if (getPeekPosition() + count > length) {
            if (allowEnd) return false;
            throw new IndexOutOfBoundsException();
        }
        peekOffset += count;
        return true;
    }
}
