/*
 * Overlay action that adds nothing to its base class.
 */
package noop;

import overlay.OverlayAction;

public class NoopAction extends OverlayAction {
}
