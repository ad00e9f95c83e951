/*
 * Destination for log lines given as a priority, a tag and a message.
 */
package collection;

public interface LogSink {
    void log(int priority, String tag, String message);
}
