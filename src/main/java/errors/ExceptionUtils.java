/*
 * Adds exception as suppressed to cause unless both are the same object, because suppressing
 * itself makes addSuppressed throw.
 */
package errors;

public class ExceptionUtils {
    public static void addSuppressed(Throwable cause, Throwable exception) {
        if (cause != exception) cause.addSuppressed(exception);
    }
}
