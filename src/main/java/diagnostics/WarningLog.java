/*
 * Logs a warning whose text is the message with the value appended, so "size=" and 3 give
 * "size=3".
 */
package diagnostics;

public final class WarningLog {
    public static void warn(int value, String tag, String message) {
        util.Log.warn(tag, message + value);
    }
}
