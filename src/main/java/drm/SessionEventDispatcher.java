/*
 * Empty type passed to the session-creating methods of Loader.
 */
package drm;

public class SessionEventDispatcher {
}
