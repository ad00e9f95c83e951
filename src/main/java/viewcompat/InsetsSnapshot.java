/*
 * Insets wrapper subtype built directly from platform window insets.
 */
package viewcompat;

import android.view.WindowInsets;

public class InsetsSnapshot extends WindowInsetsWrapper {
    public InsetsSnapshot(WindowInsets impl) {
        super(impl);
    }
}
