/*
 * Empty interface, implemented by ToolbarMenuClickListener.
 */
package app.toolbar;

public interface MenuItemClickListener {
}
