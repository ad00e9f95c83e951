/*
 * Factory that returns a new ByteSource on each create call.
 */
package app.source;

public interface ByteSourceFactory {
    ByteSource create();
}
