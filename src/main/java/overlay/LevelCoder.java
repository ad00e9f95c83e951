/*
 * Prints log messages by a numeric level or a java.util.logging level, optionally with a
 * throwable.
 */
package overlay;

import java.util.logging.Level;

public interface LevelCoder {
    void println(int level, String tag, String msg);
    void printLog(Level level, String msg);
    void printLogWithTrace(Level level, String msg, Throwable error);
}
