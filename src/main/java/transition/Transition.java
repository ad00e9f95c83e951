/*
 * Transition defaults: passThrough returns its value unchanged and cancel does nothing.
 */
package transition;

public interface Transition {
    default long passThrough(long value) {
        return value;
    }
    default void cancel() {
    }
}
