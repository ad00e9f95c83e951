/*
 * Collects key-value pairs in order and builds unmodifiable snapshots of them. Each build copies
 * the current entries, so later puts do not change maps already built.
 */
package app.collect.map;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FrozenMapBuilder {
    final LinkedHashMap map;

    public FrozenMapBuilder(int expectedSize, int kind) {
        // The initial capacity is twice the expected size, with a floor of 16: an expected size of
        // 5 gives 16, and 20 gives 40.
        this.map = new LinkedHashMap(Math.max(16, expectedSize * 2));
    }

    public FrozenMapBuilder put(Object key, Object value) {
        map.put(key, value);
        return this;
    }

    public Map build() {
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }
}
