/*
 * Checked exception with no message or cause of its own.
 */
package drm;

public class DrmUnsupportedException extends Exception {
}
