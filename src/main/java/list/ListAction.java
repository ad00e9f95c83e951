/*
 * Overlay action holding a list value supplied at construction.
 */
package list;

import java.util.List;
import overlay.OverlayAction;

public class ListAction extends OverlayAction {
    public final List value;
    public ListAction(List value) {
        this.value = value;
    }
}
