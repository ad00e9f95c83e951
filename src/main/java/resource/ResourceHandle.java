/*
 * Interface for stepping through long values; get returns null unless an implementation overrides
 * it.
 */
package resource;

public interface ResourceHandle {
    boolean next();
    long peekLong();
    long nextLong();
    default Object get() {
        return null;
    }
}
