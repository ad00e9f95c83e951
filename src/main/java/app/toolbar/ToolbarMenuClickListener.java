/*
 * Implements MenuItemClickListener while holding the Toolbar passed in at construction.
 */
package app.toolbar;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuClickListener implements MenuItemClickListener {
    public final Toolbar toolbar;

    public ToolbarMenuClickListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
