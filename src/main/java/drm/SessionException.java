/*
 * Checked exception that carries an integer error code together with its cause.
 */
package drm;

public class SessionException extends Exception {
    public final int errorCode;

    public SessionException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
