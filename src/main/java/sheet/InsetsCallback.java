/*
 * Bottom-sheet callback that holds the sheet view and, once attach is called, a window; it ignores
 * both state changes and slide events.
 */
package sheet;

import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import viewcompat.InsetsSnapshot;

public class InsetsCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View sheet;
    public Window window;

    public InsetsCallback(View sheet, InsetsSnapshot insets) {
        this.sheet = sheet;
    }

    /**
     * The window stays null until this runs, and a later call replaces it.
     */
    public void attach(Window window) {
        this.window = window;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
