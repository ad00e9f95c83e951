/*
 * Releasable session reference; EMPTY is one shared instance whose release does nothing.
 */
package drm;

public interface SessionReference {
    SessionReference EMPTY = () -> { };

    void release();
}
