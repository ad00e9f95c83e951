/*
 * Hides a view with INVISIBLE, which keeps its layout space.
 */
package motion;

import android.view.View;

public final class TransitionHelper {
    private TransitionHelper() {
    }
    public static void hideView(View view) {
        view.setVisibility(View.INVISIBLE);
    }
}
