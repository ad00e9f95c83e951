/*
 * Tracks whether a menu is open, whether its last close closed all menus, and the last item
 * performed.
 */
package menu;

public class MenuModel {
    public boolean open = true;
    public boolean closedAll;
    public MenuEntry performed;

    public void close(boolean allMenusAreClosing) {
        open = false;
        closedAll = allMenusAreClosing;
    }

    public boolean performItemAction(MenuEntry item, int flags) {
        performed = item;
        // Performing an item that has a submenu opens that submenu; the method always returns
        // true.
        if (item.hasSubMenu()) item.subMenu.open = true;
        return true;
    }
}
