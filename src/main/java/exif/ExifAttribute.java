/*
 * Wraps an EXIF attribute string; getIntValue parses the trimmed text as a decimal int and ignores
 * the byte order.
 */
package exif;

import java.nio.ByteOrder;

public class ExifAttribute {
    public final String value;

    public ExifAttribute(String value) {
        this.value = value;
    }

    public int getIntValue(ByteOrder byteOrder) {
        // Text that is not numeric throws NumberFormatException.
        return Integer.parseInt(value.trim());
    }
}
