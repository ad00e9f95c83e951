/*
 * Resource decoder holding a context, a parser list and bitmap and array pools, all fixed at
 * construction; GifStreamDecoder stores one of these in its bufferDecoder field.
 */
package gif;

public class GifBufferDecoder implements app.view.util.ResourceDecoder {
    public final android.content.Context context;
    public final java.util.List parsers;
    public final pool.BitmapPool bitmapPool;
    public final pool.ArrayPool arrayPool;

    public GifBufferDecoder(android.content.Context context, java.util.List parsers, pool.BitmapPool bitmapPool, pool.ArrayPool arrayPool) {
        this.context = context;
        this.parsers = parsers;
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }
}
