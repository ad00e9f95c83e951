/*
 * Unchecked exception carrying a message and, optionally, the underlying cause.
 */
package reflect.proxy;

public class ProxyException extends RuntimeException {
    public ProxyException(String message) {
        super(message);
    }
    public ProxyException(String message, Throwable cause) {
        super(message, cause);
    }
}
