/*
 * Builds an Authorization header value from a user name and password, for the scheme number set at
 * construction.
 */
package app.stream;

import android.net.Uri;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import app.model.ParsingException;

public final class AuthInfo {
    public final int scheme;

    public AuthInfo(int scheme) {
        this.scheme = scheme;
    }

    public String headerFor(String[] credentials, Uri uri, int method) throws ParsingException {
        // Only scheme 0 is handled; any other value fails with ParsingException.
        if (scheme != 0) throw new ParsingException("unsupported auth scheme " + scheme, null);
        // Encodes user:password as UTF-8 Base64 with no line breaks, so credentials {"a", "b"}
        // give "Basic YTpi"; credentials needs at least two elements.
        return "Basic " + Base64.encodeToString((credentials[0] + ":" + credentials[1]).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
