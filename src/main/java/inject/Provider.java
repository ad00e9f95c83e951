/*
 * Supplies an object through create.
 */
package inject;

public interface Provider {
    Object create();
}
