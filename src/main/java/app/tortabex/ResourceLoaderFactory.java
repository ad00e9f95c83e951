/*
 * Pairs a Resources object with an int type; both are fixed when the object is built.
 */
package app.tortabex;

public class ResourceLoaderFactory {
    public final android.content.res.Resources resources;
    public final int type;

    public ResourceLoaderFactory(android.content.res.Resources resources, int type) {
        this.resources = resources;
        this.type = type;
    }
}
