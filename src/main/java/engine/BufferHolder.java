/*
 * Supplies one object on demand through get.
 */
package engine;

public interface BufferHolder {
    Object get();
}
