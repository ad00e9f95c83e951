/*
 * Callback that receives the selected position as an int.
 */
package app.toolbar;

public interface ToolbarListener {
    void onSelected(int position);
}
