/*
 * Static wrapper that loads a drawable by resource id using the given theme.
 */
package rescompat;

import android.content.res.Resources;

public class ResourcesHelper {
    public static android.graphics.drawable.Drawable getDrawable(Resources resources, int resId, Resources.Theme theme) {
        return resources.getDrawable(resId, theme);
    }
}
