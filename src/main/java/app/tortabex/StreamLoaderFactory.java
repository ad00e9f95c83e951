/*
 * Holds a single int type, set once at construction.
 */
package app.tortabex;

public class StreamLoaderFactory {
    public final int type;

    public StreamLoaderFactory(int type) {
        this.type = type;
    }
}
