/*
 * Overlay action that carries one integer value fixed at construction.
 */
package indexed;

import overlay.OverlayAction;

public class IndexedAction extends OverlayAction {
    public final int value;
    public IndexedAction(int value) {
        this.value = value;
    }
}
