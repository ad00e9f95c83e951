/*
 * Resource decoder holding a parser list, a GifBufferDecoder and an array pool, all fixed at
 * construction.
 */
package gif;

public class GifStreamDecoder implements app.view.util.ResourceDecoder {
    public final java.util.List parsers;
    public final GifBufferDecoder bufferDecoder;
    public final pool.ArrayPool arrayPool;

    public GifStreamDecoder(java.util.List parsers, GifBufferDecoder bufferDecoder, pool.ArrayPool arrayPool) {
        this.parsers = parsers;
        this.bufferDecoder = bufferDecoder;
        this.arrayPool = arrayPool;
    }
}
