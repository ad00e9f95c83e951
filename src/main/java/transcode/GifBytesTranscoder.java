/*
 * Holds only an integer type code given at construction.
 */
package transcode;

public class GifBytesTranscoder {
    public final int type;

    public GifBytesTranscoder(int type) {
        this.type = type;
    }
}
