/*
 * ResourceDecoder built from an inner object, a companion source and an int type; its three public
 * constructors each accept a different inner and source pair and all funnel into one private
 * constructor.
 */
package codec;

public class WrappingDecoder implements app.view.util.ResourceDecoder {
    public final int type;
    public final Object source, inner;

    public WrappingDecoder(android.content.res.Resources resources, app.view.util.ResourceDecoder decoder) {
        this((Object) decoder, resources, 0);
    }

    public WrappingDecoder(Downsampler downsampler, pool.ArrayPool arrayPool, int type) {
        this((Object) downsampler, arrayPool, type);
    }

    public WrappingDecoder(animated.UriDrawableDecoder decoder, pool.BitmapPool bitmapPool, int type) {
        this((Object) decoder, bitmapPool, type);
    }

    /**
     * The public constructors cast their first argument to Object so the call lands here; without
     * it the Downsampler form would resolve back to itself.
     */
    private WrappingDecoder(Object inner, Object source, int type) {
        this.inner = inner;
        this.source = source;
        this.type = type;
    }
}
