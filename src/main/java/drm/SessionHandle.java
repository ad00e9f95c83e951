/*
 * Contract for a session that can report an error; ErrorSession returns a fixed one.
 */
package drm;

public interface SessionHandle {
    SessionException getError();
}
