/*
 * Byte-array input with a read cursor and a peek cursor; skipFully moves the read cursor and
 * resets the peek cursor to it, while peekFully advances only the peek cursor.
 */
package extractor;

public class ExtractorInput {
    public final byte[] data;
    public int position;
    public int peekPosition;

    public ExtractorInput(byte[] data) {
        this.data = data;
    }

    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        // A peek past the end returns false when allowEndOfInput is set and throws
        // IllegalStateException otherwise; nothing is copied in either case.
        if (peekPosition + length > data.length) {
            if (allowEndOfInput) return false;
            throw new IllegalStateException();
        }
        System.arraycopy(data, peekPosition, target, offset, length);
        peekPosition += length;
        return true;
    }

    public void skipFully(int length) {
        // A skip past the end throws and leaves both cursors unchanged.
        if (position + length > data.length) throw new IllegalStateException();
        position += length;
        peekPosition = position;
    }
}
