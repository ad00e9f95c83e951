/*
 * Subclass of overlay.OverlayAction that adds no members.
 */
package fallback;

import overlay.OverlayAction;

public class FallbackLoader extends OverlayAction {
}
