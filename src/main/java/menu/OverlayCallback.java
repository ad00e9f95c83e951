/*
 * Told when a menu closes, and asked to open a submenu.
 */
package menu;

public interface OverlayCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel subMenu);
}
