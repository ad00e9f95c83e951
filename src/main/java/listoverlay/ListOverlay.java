/*
 * Overlay action holding a list value supplied at construction.
 */
package listoverlay;

import java.util.List;
import overlay.OverlayAction;

public class ListOverlay extends OverlayAction {
    public final List value;
    public ListOverlay(List value) {
        this.value = value;
    }
}
