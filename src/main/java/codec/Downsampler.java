/*
 * Bundles what a downsampling step draws on: a list of parsers, the display metrics, and bitmap
 * and array pools, all fixed at construction and exposed as public final fields.
 */
package codec;

public class Downsampler {
    public final java.util.List parsers;
    public final android.util.DisplayMetrics metrics;
    public final pool.BitmapPool bitmapPool;
    public final pool.ArrayPool arrayPool;

    public Downsampler(java.util.List parsers, android.util.DisplayMetrics metrics, pool.BitmapPool bitmapPool, pool.ArrayPool arrayPool) {
        this.parsers = parsers;
        this.metrics = metrics;
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }
}
