/*
 * Key with a single no-argument offer method.
 */
package pool;

public interface PoolKey {
    void offer();
}
