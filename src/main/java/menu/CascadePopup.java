/*
 * Shared state for cascading menus: a handler, the menus now shown, and a flag that is raised
 * while a menu is closed on hover.
 */
package menu;

import android.os.Handler;

import java.util.ArrayList;

public class CascadePopup {
    public final Handler handler;
    public final ArrayList<ShownMenu> shownMenus = new ArrayList<>();
    /**
     * HoverTask sets this only for the length of one close call.
     */
    public boolean closeImmediately;

    public CascadePopup(Handler handler) {
        this.handler = handler;
    }
}
