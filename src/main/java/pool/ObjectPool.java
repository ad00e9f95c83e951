package pool;

import java.util.Stack;

public class ObjectPool extends ThreadLocal<Object> {
    public final int kind;
    public ObjectPool(int kind) {
        this.kind = kind;
    }
    @Override
    protected Object initialValue() {
        return new Stack<>();
    }
}
