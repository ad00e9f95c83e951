/*
 * Handles hover in a cascading menu: it closes the next shown menu, if there is one, then opens
 * the hovered item's submenu when the item is enabled.
 */
package menu;

import app.player.util.TypedHolder;

public class HoverTask implements Runnable {
    public final TypedHolder listener;
    public final ShownMenu next;
    public final MenuEntry item;
    public final MenuModel menu;

    public HoverTask(TypedHolder listener, ShownMenu next, MenuEntry item, MenuModel menu) {
        this.listener = listener;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        // The holder must contain a CascadePopup, or the cast fails.
        CascadePopup popup = (CascadePopup) listener.value;
        if (next != null) {
            // The flag is up only while the next menu closes and is lowered right after.
            popup.closeImmediately = true;
            next.menu.close(false);
            popup.closeImmediately = false;
        }
        if (item.isEnabled() && item.hasSubMenu()) menu.performItemAction(item, 0);
    }
}
