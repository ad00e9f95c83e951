/*
 * Pairs a map with a size that the caller supplies instead of one computed from the map, and
 * prints as the map does.
 */
package app.collect;

import java.util.Map;

public class FrozenListMultimap {
    public final Map map;
    public final int size;

    public FrozenListMultimap(Map map, int size) {
        this.map = map;
        this.size = size;
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
