/*
 * Writes a warning to the Android log under the given tag.
 */
package util;

public final class Log {
    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
