package rtsp;

import android.net.Uri;

/**
 * Immutable pairing of response headers, a media description and the track's uri.
 */
public class MediaTrack {
    public final ResponseHeaders headers;
    public final MediaDescription description;
    public final Uri uri;

    public MediaTrack(ResponseHeaders headers, MediaDescription description, Uri uri) {
        this.headers = headers;
        this.description = description;
        this.uri = uri;
    }
}
