/*
 * Log sink whose log method discards every message.
 */
package logging;

import collection.LogSink;

public final class NullSink implements LogSink {
    @Override
    public void log(int priority, String tag, String message) {
    }
}
