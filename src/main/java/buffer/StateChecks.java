/*
 * Returns the value, or throws IllegalStateException for null.
 */
package buffer;

public class StateChecks {
    public static <T> T ensureNotNull(T value) {
        if (value == null) throw new IllegalStateException();
        return value;
    }
}
