/*
 * Creates a log sink for a given level and format.
 */
package logging;

import collection.LogSink;

public interface SinkFactory {
    LogSink createSink(int level, int format);
}
