/*
 * Turns a StreamRequest into the text lines of an RTSP/1.0 request: the request line, one line per
 * header value, a blank line, then the body.
 */
package app.stream;

import java.util.List;
import java.util.Map;

import collect.FixedList;
import collect.FixedListBuilder;

public final class RequestWriter {
    /**
     * Indexed by StreamRequest.method; index 0 is an empty name, so real methods use 1 to 12.
     */
    static final String[] METHODS = {"", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    public static FixedList toLines(StreamRequest request) {
        FixedListBuilder lines = new FixedListBuilder();
        lines.add(METHODS[request.method] + " " + request.uri + " RTSP/1.0");
        // A header with several values gives one line per value, in list order; for example, name
        // CSeq with values [1] gives "CSeq: 1".
        for (Map.Entry<Object, Object> e : request.headers.values.map.entrySet()) {
            for (Object value : (List) e.getValue()) lines.add(e.getKey() + ": " + value);
        }
        lines.add("");
        lines.add(request.body);
        return lines.build();
    }
}
