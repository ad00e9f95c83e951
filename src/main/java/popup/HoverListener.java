/*
 * Told when hover enters or leaves an item of a menu.
 */
package popup;

import menu.MenuEntry;
import menu.MenuModel;

public interface HoverListener {
    void onHoverEnter(MenuModel menu, MenuEntry item);

    void onHoverExit(MenuModel menu, MenuEntry item);
}
