/*
 * Holds an encoder type code and the array pool it was given.
 */
package streams;

public class StreamEncoder {
    public final int type;
    public final pool.ArrayPool arrayPool;

    public StreamEncoder(int type, pool.ArrayPool arrayPool) {
        this.type = type;
        this.arrayPool = arrayPool;
    }
}
