/*
 * Shared, stateless timing curves, each a cubic Bezier from (0,0) to (1,1) whose two control
 * points set how fast the animation eases in and out.
 */
package app.animation;

import android.animation.TimeInterpolator;
import android.view.animation.PathInterpolator;

public final class CompatUtils {
    public static final TimeInterpolator readParcelable = new PathInterpolator(0.4f, 0f, 0.2f, 1f) {};
    public static final TimeInterpolator applyElevation = new PathInterpolator(0.4f, 0f, 1f, 1f) {};
    public static final TimeInterpolator onReset = new PathInterpolator(0f, 0f, 0.2f, 1f) {};
    private CompatUtils() {
    }
}
