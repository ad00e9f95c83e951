/*
 * In-memory byte source with a read cursor and a separate peek cursor; read advances both, while
 * peekFully advances only the peek cursor.
 */
package extractor;

public class CollectionHelperBase {
    final byte[] data;
    int position;
    int peekPosition;

    public CollectionHelperBase(byte[] data) {
        this.data = data;
    }

    public int read(byte[] target, int offset, int length) {
        int n = Math.min(length, data.length - position);
        // Returns -1 at the end of the data, or when length is zero or negative.
        if (n <= 0) return -1;
        System.arraycopy(data, position, target, offset, n);
        position += n;
        // Reading moves the peek cursor to the new read position, which discards any earlier peek.
        peekPosition = position;
        return n;
    }

    public boolean peekFully(byte[] target, int offset, int length) {
        // A peek past the end returns false and copies nothing.
        if (peekPosition + length > data.length) return false;
        System.arraycopy(data, peekPosition, target, offset, length);
        peekPosition += length;
        return true;
    }
}
