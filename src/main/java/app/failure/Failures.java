/*
 * Static helper that throws IllegalStateException with the property name as its message.
 */
package app.failure;

public final class Failures {
    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException(String.valueOf(propertyName));
    }
}
