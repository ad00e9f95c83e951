/*
 * Presenter callbacks for a menu that is closing and a submenu that is opening.
 */
package app.menu;

public interface PresenterCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);
    boolean onOpenSubMenu(MenuModel subMenu);
}
