/*
 * Parses a manifest object from a stream read from a URI.
 */
package parsing;

import android.net.Uri;

import java.io.IOException;

import datasource.SourceInputStream;

public interface ManifestParser {
    Object parse(Uri uri, SourceInputStream inputStream) throws IOException;
}
