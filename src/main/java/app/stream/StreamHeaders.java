package app.stream;

import java.util.List;

import app.cast.renderer.FixedMultimap;

public final class StreamHeaders {
    public final FixedMultimap values;

    public StreamHeaders(HeaderBuilder builder) {
        values = new FixedMultimap(builder.values);
    }

    public String get(String name) {
        List<String> list = values.get(name);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
