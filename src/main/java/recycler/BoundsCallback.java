/*
 * Supplies the parent's start and end edges, child views by index, and the start and end of each
 * child.
 */
package recycler;

import android.view.View;

public interface BoundsCallback {
    int getParentStart();

    int getParentEnd();

    View getChildAt(int index);

    int getChildStart(View view);

    int getChildEnd(View view);
}
