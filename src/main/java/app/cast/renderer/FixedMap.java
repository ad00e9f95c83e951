/*
 * Insertion-ordered map built from an array of alternating keys and values, which rejects changes
 * made through its own methods and views. When a key repeats, create does not throw; it notes the
 * first duplicate in the caller's ResourceHolder.
 */
package app.cast.renderer;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.media.ResourceHolder;

public final class FixedMap extends AbstractMap<Object, Object> {
    public static final FixedMap EMPTY = new FixedMap(new LinkedHashMap<>());
    final Map<Object, Object> map;

    FixedMap(Map<Object, Object> map) {
        this.map = map;
    }

    public static FixedMap create(int n, Object[] kvs, ResourceHolder builder) {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < n; i++) {
            // Each pair sits in an even and an odd slot, so pair i = 1 reads kvs[2] as its key and
            // kvs[3] as its value.
            Object key = kvs[2 * i], value = kvs[2 * i + 1];
            Object old = map.put(key, value);
            // A repeated key keeps its first position but takes the later value. Only the first
            // duplicate is recorded, and only when the earlier value was non-null.
            if (old != null && builder.second == null) builder.second = new DuplicateEntry(key, old, value);
        }
        return new FixedMap(map);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public Set<Object> keySet() {
        return new FixedSet(map.keySet());
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.unmodifiableMap(map).entrySet();
    }
}
