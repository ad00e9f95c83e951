/*
 * Wraps the platform insets calls: applyInsets runs the view's own handler, while dispatchInsets
 * sends insets through the view and its children. Both return new wrappers.
 */
package viewcompat;

import android.view.View;

public class ViewInsets {
    public static WindowInsetsWrapper applyInsets(View view, WindowInsetsWrapper insets) {
        return new WindowInsetsWrapper(view.onApplyWindowInsets(insets.impl));
    }

    public static WindowInsetsWrapper dispatchInsets(View view, WindowInsetsWrapper insets) {
        return new WindowInsetsWrapper(view.dispatchApplyWindowInsets(insets.impl));
    }
}
