/*
 * Holds the ArrayPool supplied at construction as a public final field.
 */
package codec;

public class BitmapEncoder {
    public final pool.ArrayPool arrayPool;

    public BitmapEncoder(pool.ArrayPool arrayPool) {
        this.arrayPool = arrayPool;
    }
}
