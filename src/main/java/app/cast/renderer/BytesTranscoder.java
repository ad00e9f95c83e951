/*
 * Holds an integer quality setting, fixed at construction.
 */
package app.cast.renderer;

public class BytesTranscoder {
    public final int quality;

    public BytesTranscoder(int quality) {
        this.quality = quality;
    }
}
