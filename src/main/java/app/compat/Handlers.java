/*
 * Creates a Handler whose messages are asynchronous, so synchronization barriers on the looper do
 * not hold them back.
 */
package app.compat;

import android.os.Handler;
import android.os.Looper;

public final class Handlers {
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
