/*
 * Shows the soft keyboard through a window insets controller and falls back to the inherited
 * behavior when no controller is available.
 */
package viewcompat;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import app.player.util.TypedHolder;

public class KeyboardController extends TypedHolder {
    public View view;
    public WindowInsetsController insetsController;

    public KeyboardController(int kind, View view) {
        super(kind, view);
        this.view = view;
    }

    @Override
    public void showKeyboard() {
        // A controller set explicitly wins over the view's own; with neither, or with no view, the
        // inherited showKeyboard runs instead.
        WindowInsetsController controller = insetsController != null ? insetsController
                : view != null ? view.getWindowInsetsController() : null;
        if (controller != null) {
            controller.show(WindowInsets.Type.ime());
        } else {
            super.showKeyboard();
        }
    }
}
