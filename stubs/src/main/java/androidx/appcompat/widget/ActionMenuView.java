// Stand-in for appcompat's ActionMenuView: a LinearLayout with its item-click listener and menu-builder callback.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import app.menu.MenuCallback;
import app.toolbar.MenuItemClickListener;

public class ActionMenuView extends LinearLayout {
    public MenuItemClickListener onMenuItemClickListener;
    public MenuCallback menuBuilderCallback;

    public ActionMenuView(Context context) {
        super(context);
    }
}
