/*
 * Holds one View, named button, fixed at construction.
 */
package app.ui.binding;

import android.view.View;

public class DialogBinding {
    public final View button;

    public DialogBinding(View button) {
        this.button = button;
    }
}
