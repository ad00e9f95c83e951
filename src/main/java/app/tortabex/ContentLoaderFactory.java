/*
 * Pairs a ContentResolver with an int type; both are fixed when the object is built.
 */
package app.tortabex;

public class ContentLoaderFactory {
    public final android.content.ContentResolver resolver;
    public final int type;

    public ContentLoaderFactory(android.content.ContentResolver resolver, int type) {
        this.resolver = resolver;
        this.type = type;
    }
}
