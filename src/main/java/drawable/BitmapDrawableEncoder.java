/*
 * Holds a bitmap pool, a bitmap encoder and an integer type, all fixed at construction, with no
 * behaviour of its own.
 */
package drawable;

public class BitmapDrawableEncoder {
    public final pool.BitmapPool bitmapPool;
    public final codec.BitmapEncoder encoder;
    public final int type;

    public BitmapDrawableEncoder(pool.BitmapPool bitmapPool, codec.BitmapEncoder encoder, int type) {
        this.bitmapPool = bitmapPool;
        this.encoder = encoder;
        this.type = type;
    }
}
