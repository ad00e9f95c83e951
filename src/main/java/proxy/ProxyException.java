/*
 * Carries a value, an error, a kind and an optional dispatch target.
 */
package proxy;

import result.ResultWrapper;

public class ProxyException {
    public final int kind;
    public Object value;
    public Throwable error;
    public Target target;

    public interface Target {
        void dispatch(int index, int code);
    }

    public ProxyException(Object value, Throwable error, int kind) {
        this.kind = kind;
        this.value = value;
        this.error = error;
    }

    public Object getResult() {
        // A ResultWrapper is unwrapped to its inner value; any other value, null included, is
        // returned as it is.
        return value instanceof ResultWrapper ? ((ResultWrapper) value).value : value;
    }
}
