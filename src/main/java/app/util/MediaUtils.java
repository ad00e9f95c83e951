/*
 * Media helpers for microsecond-to-millisecond conversion and for running a task on a handler's
 * thread.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

public final class MediaUtils {
    public static long toMillis(long us) {
        // For example, 2500 us gives 2 ms; the two listed values pass through undivided.
        return us == -9223372036854775807L || us == Long.MIN_VALUE ? us : us / 1000;
    }

    public static boolean postOrRun(Handler handler, Runnable runnable) {
        // Runs inline and returns true when already on the handler's looper; otherwise posts and
        // returns post's result.
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }
}
