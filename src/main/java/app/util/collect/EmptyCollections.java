/*
 * Shared immutable empty map; the private constructor blocks instantiation.
 */
package app.util.collect;

import java.util.Collections;
import java.util.Map;

public final class EmptyCollections {
    public static final Map EMPTY_MAP = Collections.emptyMap();
    private EmptyCollections() {
    }
}
