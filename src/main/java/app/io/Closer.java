/*
 * Closes a resource while keeping an earlier failure as the main error.
 */
package app.io;

import java.io.Closeable;

public final class Closer {
    public static void close(Closeable c, Throwable cause) {
        if (c == null) return;
        try {
            c.close();
        } catch (Throwable e) {
            // With no pending cause, the close failure is rethrown wrapped in RuntimeException;
            // otherwise it is attached to the cause as suppressed.
            if (cause == null) throw new RuntimeException(e);
            cause.addSuppressed(e);
        }
    }
}
