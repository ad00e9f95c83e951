/*
 * Marker interface with no members; ProxyException.onDeleted takes one.
 */
package ipc;

public interface ObjectPool {
}
