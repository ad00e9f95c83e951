/*
 * Holds a parser list, an array pool and an SDK level, all fixed at construction, with no
 * behaviour here.
 */
package gif;

public class AnimatedDecoderCore {
    public final java.util.List parsers;
    public final pool.ArrayPool arrayPool;
    public final int sdk;

    public AnimatedDecoderCore(java.util.List parsers, pool.ArrayPool arrayPool, int sdk) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
        this.sdk = sdk;
    }
}
