/*
 * Lays out every child to fill the whole view and routes window insets through a MediaBridge,
 * wrapping the platform insets on the way in and unwrapping its result on the way out.
 */
package insets;

import android.content.Context;
import android.view.ViewGroup;

import app.media2.MediaBridge;
import viewcompat.WindowInsetsWrapper;

public class InsetsLayout extends ViewGroup {
    public InsetsLayout(Context context) {
        super(context);
        MediaBridge listener = new MediaBridge(this);
        setOnApplyWindowInsetsListener((view, insets) ->
                listener.onApplyWindowInsets(view, new WindowInsetsWrapper(insets)).impl);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Child coordinates are relative to this view, so the width is r - l; with left 100
            // and right 500 each child gets a width of 400.
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }
}
