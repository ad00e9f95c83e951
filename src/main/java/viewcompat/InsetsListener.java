/*
 * Insets callbacks whose defaults return the insets unchanged, so implementers override only the
 * one they need.
 */
package viewcompat;

import android.view.View;

public interface InsetsListener {
    default WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        return insets;
    }

    default InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        return insets;
    }
}
