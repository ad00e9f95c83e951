/*
 * Receives log records one at a time and can be closed.
 */
package logging;

public interface RecordSink {
    void onEntry(LogRecord record);
    void close();
}
