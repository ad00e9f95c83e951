/*
 * ResourceDecoder that pairs a Downsampler with an int type, both fixed at construction.
 */
package codec;

public class DownsamplingDecoder implements app.view.util.ResourceDecoder {
    public final Downsampler downsampler;
    public final int type;

    public DownsamplingDecoder(Downsampler downsampler, int type) {
        this.downsampler = downsampler;
        this.type = type;
    }
}
