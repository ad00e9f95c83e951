// Stand-in for Material's SwipeDismissBehavior: swipe direction, dismiss listener and the can-dismiss test.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public int oOoOoOo0O0O0oO0o_2;
    public OnDismissListener listener;

    public boolean OoOo0OoO0OoO0oO0(View view) {
        return true;
    }

    public interface OnDismissListener {
        void onDismiss(View view);
    }
}
