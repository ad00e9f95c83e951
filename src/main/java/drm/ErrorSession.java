/*
 * Session handle that only returns, from getError, the SessionException it was built with.
 */
package drm;

public class ErrorSession implements SessionHandle {
    public final SessionException error;

    public ErrorSession(SessionException error) {
        this.error = error;
    }

    @Override
    public SessionException getError() {
        return error;
    }
}
