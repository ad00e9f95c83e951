/*
 * Moves a view horizontally by the given pixel offset.
 */
package viewcompat;

import android.view.View;

public class ViewSupport {
    public static void offsetHorizontally(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
