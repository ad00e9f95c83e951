/*
 * Manifest that can produce a copy limited to the given stream keys.
 */
package manifest;

import java.util.List;

public interface FilterableManifest {
    Object copy(List streamKeys);
}
