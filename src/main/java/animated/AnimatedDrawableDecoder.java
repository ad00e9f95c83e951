/*
 * Resource decoder that holds an animated decoder core and an integer type, both fixed at
 * construction.
 */
package animated;

public class AnimatedDrawableDecoder implements app.view.util.ResourceDecoder {
    public final gif.AnimatedDecoderCore core;
    public final int type;

    public AnimatedDrawableDecoder(gif.AnimatedDecoderCore core, int type) {
        this.core = core;
        this.type = type;
    }
}
