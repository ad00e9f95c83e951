/*
 * Reads EXIF data from a stream through the platform ExifInterface and returns each tag as an
 * ExifAttribute, or null when the tag is absent; the byte order is fixed as big-endian.
 */
package exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class ExifReader {
    public final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
    private final ExifInterface exif;

    public ExifReader(InputStream stream) throws IOException {
        // Fails with IOException if the stream cannot be read.
        exif = new ExifInterface(stream);
    }

    public ExifAttribute getAttribute(String tag) {
        String value = exif.getAttribute(tag);
        return value == null ? null : new ExifAttribute(value);
    }
}
