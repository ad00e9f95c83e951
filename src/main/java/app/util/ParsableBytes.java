/*
 * Fixed-size byte array with a movable limit that starts equal to the size.
 */
package app.util;

public final class ParsableBytes {
    public final byte[] data;
    public int limit;

    public ParsableBytes(int size) {
        data = new byte[size];
        limit = size;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
