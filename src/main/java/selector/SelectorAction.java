/*
 * OverlayAction subtype carrying a single immutable int value.
 */
package selector;

import overlay.OverlayAction;

public class SelectorAction extends OverlayAction {
    public final int value;
    public SelectorAction(int value) {
        this.value = value;
    }
}
