/*
 * Parses a trimmed ISO-8601 date-time with an offset into epoch milliseconds.
 */
package parser;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;

public final class LineParser {
    private LineParser() {
    }
    public static Object parse(String line) throws IOException {
        // Null input and unparsable input both raise IOException; for unparsable input it wraps
        // the parse error.
        if (line == null) throw new IOException();
        try {
            return OffsetDateTime.parse(line.trim()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            throw new IOException(e);
        }
    }
}
