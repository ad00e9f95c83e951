/*
 * Reads a view's elevation directly from the platform View.
 */
package viewtree;

import android.view.View;

public final class ViewElevation {
    public static float getElevation(View view) {
        return view.getElevation();
    }
}
