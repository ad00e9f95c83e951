/*
 * Immutable request data: target URI, method index into RequestWriter.METHODS, headers and body
 * text.
 */
package app.stream;

import android.net.Uri;

public final class StreamRequest {
    public final Uri uri;
    public final int method;
    public final StreamHeaders headers;
    public final String body;

    public StreamRequest(Uri uri, int method, StreamHeaders headers, String body) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}
