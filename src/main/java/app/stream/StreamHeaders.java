/*
 * Groups name/value pairs from a HeaderBuilder into a multimap keyed by name, keeping first-seen
 * name order, and returns the last value given for a name.
 */
package app.stream;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.cast.renderer.FixedMultimap;
import rtsp.HeaderBuilder;

public final class StreamHeaders {
    public final FixedMultimap values;

    public StreamHeaders(HeaderBuilder builder) {
        LinkedHashMap<String, List<String>> map = new LinkedHashMap<>();
        // Each h is a name/value pair; a repeated name appends to the same list.
        for (String[] h : builder.headers) map.computeIfAbsent(h[0], k -> new ArrayList<>()).add(h[1]);
        values = new FixedMultimap(map);
    }

    public String get(String name) {
        List<String> list = values.get(name);
        // An empty list gives null; with values [a, b] the result is b.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
