/*
 * Overlay action that carries a single fixed integer value.
 */
package threshold;

import overlay.OverlayAction;

public class ThresholdAction extends OverlayAction {
    public final int value;
    public ThresholdAction(int value) {
        this.value = value;
    }
}
