/*
 * Reports which of five log levels, from trace to error, are enabled.
 */
package logging;

public interface LevelLogger {
    boolean isTraceEnabled();

    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    boolean isErrorEnabled();
}
