/*
 * Thin wrapper that logs a message and a throwable at error level.
 */
package app.util;

import android.util.Log;

public final class Logs {
    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
