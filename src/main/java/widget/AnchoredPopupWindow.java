/*
 * Popup window subclass that only forwards the context.
 */
package widget;

import android.content.Context;
import android.widget.PopupWindow;

public class AnchoredPopupWindow extends PopupWindow {
    public AnchoredPopupWindow(Context context) {
        super(context);
    }
}
