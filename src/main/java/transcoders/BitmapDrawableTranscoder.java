/*
 * Holds the resources and the integer type code it was constructed with.
 */
package transcoders;

public class BitmapDrawableTranscoder {
    public final android.content.res.Resources resources;
    public final int type;

    public BitmapDrawableTranscoder(android.content.res.Resources resources, int type) {
        this.resources = resources;
        this.type = type;
    }
}
