/*
 * Resource decoder that keeps the Context it was created with.
 */
package animated;

public class UriDrawableDecoder implements app.view.util.ResourceDecoder {
    public final android.content.Context context;

    public UriDrawableDecoder(android.content.Context context) {
        this.context = context;
    }
}
