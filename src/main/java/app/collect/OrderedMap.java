/*
 * Insertion-ordered map backed by a LinkedHashMap, with get and put passed straight to it.
 */
package app.collect;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Set;

public final class OrderedMap extends AbstractMap {
    final LinkedHashMap map = new LinkedHashMap();

    public static OrderedMap create() {
        return new OrderedMap();
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public Object put(Object key, Object value) {
        return map.put(key, value);
    }

    @Override
    public Set entrySet() {
        // A new view is made on each call, and removing an entry through its iterator removes it
        // from the backing map.
        return new EntrySetView(map);
    }
}
