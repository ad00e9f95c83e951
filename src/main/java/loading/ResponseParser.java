/*
 * Turns a response stream read from a URI into a parsed object.
 */
package loading;

import android.net.Uri;

import java.io.IOException;

public interface ResponseParser {
    Object parse(Uri uri, stream.SourceInputStream input) throws IOException;
}
