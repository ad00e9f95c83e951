/*
 * Holds the OpenerFactory it was given; the reference never changes.
 */
package app.tortabex;

public class FileLoaderFactory {
    public final OpenerFactory opener;

    public FileLoaderFactory(OpenerFactory opener) {
        this.opener = opener;
    }
}
