/*
 * Creates objects and reads a first line from a Uri through a StreamSource.
 */
package app.player.util;

import android.net.Uri;

import java.io.IOException;

import stream.StreamSource;

public interface ObjectFactory {
    Object create();
    Object readFirstLine(Uri uri, StreamSource source) throws IOException;
}
