/*
 * Parses SDP text line by line and skips blank lines: "m=" lines become MediaDescriptions, "a="
 * lines become attributes, and other line types are ignored.
 */
package rtsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SessionDescription {
    public final Map<String, String> attributes = new HashMap<>();
    public final List<MediaDescription> mediaDescriptions = new ArrayList<>();

    public static SessionDescription parse(String sdp) throws core.ParseFailure {
        SessionDescription description = new SessionDescription();
        for (String line : sdp.split("\r?\n")) {
            if (line.isEmpty()) continue;
            // Any non-empty line without '=' as its second character stops the parse.
            if (line.length() < 2 || line.charAt(1) != '=') throw core.ParseFailure.malformed(line, null);
            String value = line.substring(2);
            if (line.charAt(0) == 'm') description.mediaDescriptions.add(new MediaDescription(value));
            else if (line.charAt(0) == 'a') {
                int colon = value.indexOf(':');
                // "a=control:trackID=1" maps control to "trackID=1" and "a=recvonly" maps to an
                // empty string; a repeated key keeps its last value.
                description.attributes.put(colon < 0 ? value : value.substring(0, colon), colon < 0 ? "" : value.substring(colon + 1));
            }
        }
        return description;
    }
}
