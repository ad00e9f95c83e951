/*
 * Stores an integer type fixed at construction and has no other behaviour.
 */
package encode;

public class GifImageEncoder {
    public final int type;

    public GifImageEncoder(int type) {
        this.type = type;
    }
}
