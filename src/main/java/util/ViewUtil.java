/*
 * Makes a view focusable before asking for focus, so that the request can succeed.
 */
package util;

import android.view.View;

public final class ViewUtil {

    public static void requestFocus(View view) {
        view.setFocusable(true);
        view.requestFocus();
    }
}
