/*
 * Encodes data into a file using options and returns a boolean result.
 */
package app.view.util;

import java.io.File;

public interface FileEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
