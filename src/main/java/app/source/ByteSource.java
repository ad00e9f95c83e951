/*
 * Byte source that accepts transfer observers.
 */
package app.source;

public interface ByteSource {
    void addObserver(TransferObserver observer);
}
