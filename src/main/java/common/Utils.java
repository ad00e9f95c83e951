/*
 * Creates Handlers on the calling thread's Looper, falling back to the main Looper, and converts
 * between milliseconds and microseconds.
 */
package common;

import android.os.Handler;
import android.os.Looper;

public class Utils {
    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }

    public static long msToUs(long ms) {
        // Long.MIN_VALUE + 1 and Long.MIN_VALUE pass through unchanged; any other value is
        // multiplied without an overflow check, so 5 ms gives 5000 us.
        return ms == -9223372036854775807L || ms == Long.MIN_VALUE ? ms : ms * 1000;
    }

    public static long usToMs(long us) {
        return us == -9223372036854775807L || us == Long.MIN_VALUE ? us : us / 1000;
    }
}
