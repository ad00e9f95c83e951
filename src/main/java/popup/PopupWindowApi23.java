/*
 * Forwards two PopupWindow setters; both platform methods exist from API level 23.
 */
package popup;

import android.widget.PopupWindow;

public final class PopupWindowApi23 {
    public static void setWindowLayoutType(PopupWindow window, int layoutType) {
        window.setWindowLayoutType(layoutType);
    }

    public static void setOverlapAnchor(PopupWindow window, boolean overlapAnchor) {
        window.setOverlapAnchor(overlapAnchor);
    }
}
