/*
 * Sets a view's tooltip text through the platform View call.
 */
package tooltip;

public class TooltipApi26 {
    public static void setTooltipText(android.view.View view, CharSequence text) {
        view.setTooltipText(text);
    }
}
