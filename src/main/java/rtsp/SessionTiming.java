/*
 * Parses a Range value such as "npt=10-30.5" into start and stop milliseconds; DEFAULT and
 * open-ended ranges use Long.MIN_VALUE + 1 as the stop.
 */
package rtsp;

import support.ParserException;

public class SessionTiming {
    public static final SessionTiming DEFAULT = new SessionTiming(0, -9223372036854775807L);
    public final long startMs;
    public final long stopMs;

    public SessionTiming(long startMs, long stopMs) {
        this.startMs = startMs;
        this.stopMs = stopMs;
    }

    public static SessionTiming parse(String range) throws ParserException {
        int eq = range.indexOf('=');
        int dash = range.indexOf('-', eq + 1);
        if (eq < 0 || dash < 0) {
            throw new ParserException(range, null);
        }
        try {
            String stop = range.substring(dash + 1).trim();
            // "npt=now-" gives a start of 0 and the open stop value.
            return new SessionTiming(toMs(range.substring(eq + 1, dash).trim()),
                    stop.isEmpty() ? -9223372036854775807L : toMs(stop));
        } catch (NumberFormatException e) {
            throw new ParserException(range, e);
        }
    }

    private static long toMs(String npt) {
        if (npt.equals("now")) {
            return 0;
        }
        double seconds = 0;
        for (String part : npt.split(":")) {
            // Reads colon-separated fields in base 60, so "1:02:03.5" is 3723.5 seconds, which
            // becomes 3723500 ms after truncation.
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return (long) (seconds * 1000);
    }
}
