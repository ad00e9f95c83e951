/*
 * Interface that only extends collection.LogSink and adds no methods.
 */
package app.media2;

public interface LogSink extends collection.LogSink {
}
