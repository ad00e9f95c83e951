package app.stream;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class HeaderBuilder {
    final LinkedHashMap<String, List<String>> values = new LinkedHashMap<>();

    public HeaderBuilder(String userAgent, String sessionId, int cseq) {
        add("CSeq", String.valueOf(cseq));
        add("User-Agent", userAgent);
        if (sessionId != null) add("Session", sessionId);
    }

    public HeaderBuilder add(String name, String value) {
        values.computeIfAbsent(name, k -> new ArrayList<>()).add(value.trim());
        return this;
    }
}
