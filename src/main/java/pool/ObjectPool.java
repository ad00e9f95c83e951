/*
 * Gives each thread its own Stack, created on that thread's first get.
 */
package pool;

import java.util.Stack;

public class ObjectPool extends ThreadLocal<Object> {
    public ObjectPool(int kind) {
    }
    @Override
    protected Object initialValue() {
        return new Stack<>();
    }
}
