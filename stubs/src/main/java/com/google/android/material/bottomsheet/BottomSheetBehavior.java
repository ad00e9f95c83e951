// Stand-in for Material's BottomSheetBehavior: holds the bottom-sheet callbacks.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;

/**
 * Callbacks sit in a public list here, while Material keeps them private behind
 * addBottomSheetCallback.
 */
public class BottomSheetBehavior {
    public final ArrayList<BottomSheetCallback> callbacks = new ArrayList<>();

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
