/*
 * Contract for writing data to a file and reporting a size for given options.
 */
package encoding;

import java.io.File;

public interface OverlayAction {
    boolean encode(Object data, File file, Config options);

    int getSize(Config options);
}
