/*
 * Empty record type passed to RecordSink.onEntry.
 */
package logging;

public class LogRecord {
}
