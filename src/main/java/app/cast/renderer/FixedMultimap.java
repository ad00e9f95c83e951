/*
 * Freezes a map of string lists by copying each list into an unmodifiable list inside a FixedMap,
 * so later edits to the source lists do not show through.
 */
package app.cast.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FixedMultimap {
    public final FixedMap map;

    public FixedMultimap(Map<String, List<String>> values) {
        LinkedHashMap<Object, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : values.entrySet()) copy.put(e.getKey(), Collections.unmodifiableList(new ArrayList<>(e.getValue())));
        map = new FixedMap(copy);
    }

    public List<String> get(String key) {
        Object values = map.get(key);
        // A missing key yields an empty list instead of null.
        return values == null ? Collections.emptyList() : (List<String>) values;
    }
}
