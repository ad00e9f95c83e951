/*
 * Holds an int type; IDENTITY is a shared instance with type 0.
 */
package app.tortabex;

public class LoaderFactory {
    public final int type;
    public static final LoaderFactory IDENTITY = new LoaderFactory(0);

    public LoaderFactory(int type) {
        this.type = type;
    }
}
