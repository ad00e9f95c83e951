/*
 * ResourceDecoder holding only the BitmapPool passed at construction.
 */
package codec;

public class FrameBitmapDecoder implements app.view.util.ResourceDecoder {
    public final pool.BitmapPool bitmapPool;

    public FrameBitmapDecoder(pool.BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }
}
