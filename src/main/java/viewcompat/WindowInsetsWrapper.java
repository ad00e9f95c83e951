/*
 * Thin wrapper over platform window insets that exposes the four system window insets.
 */
package viewcompat;

import android.view.WindowInsets;

public class WindowInsetsWrapper {
    public final WindowInsets impl;

    public WindowInsetsWrapper(WindowInsets impl) {
        this.impl = impl;
    }

    public int getInsetLeft() {
        return impl.getSystemWindowInsetLeft();
    }

    public int getInsetTop() {
        return impl.getSystemWindowInsetTop();
    }

    public int getInsetRight() {
        return impl.getSystemWindowInsetRight();
    }

    public int getInsetBottom() {
        return impl.getSystemWindowInsetBottom();
    }

    /**
     * Returns a new wrapper around the replaced insets; because platform insets are immutable,
     * this wrapper keeps its old values.
     */
    public WindowInsetsWrapper replaceInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsWrapper(impl.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
