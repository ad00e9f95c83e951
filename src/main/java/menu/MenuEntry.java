/*
 * Menu item that is enabled by default and has a submenu only when subMenu is set.
 */
package menu;

public class MenuEntry {
    public boolean enabled = true;
    public MenuModel subMenu;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasSubMenu() {
        return subMenu != null;
    }
}
