/*
 * Throws NullPointerException with the given text as its message when a value is null.
 */
package nullcheck;

public final class NullChecks {
    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) throw new NullPointerException(name);
    }
}
