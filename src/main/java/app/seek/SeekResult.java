/*
 * Immutable seek probe result made of a timestamp, a type code and a byte position.
 */
package app.seek;

public final class SeekResult {
    public final long timestamp;
    public final int type;
    public final long bytePosition;

    public SeekResult(long timestamp, int type, long bytePosition) {
        this.timestamp = timestamp;
        this.type = type;
        this.bytePosition = bytePosition;
    }
}
