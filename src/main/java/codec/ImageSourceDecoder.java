/*
 * ResourceDecoder carrying one int type fixed at construction.
 */
package codec;

public class ImageSourceDecoder implements app.view.util.ResourceDecoder {
    public final int type;

    public ImageSourceDecoder(int type) {
        this.type = type;
    }
}
