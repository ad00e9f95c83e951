/*
 * Helpers for reading attributes from XML resources.
 */
package app.res;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;

public final class XmlAttrs {
    public static TypedArray obtain(Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
        // Without a theme only plain resource values resolve; with a theme, theme attributes
        // resolve too, with no default style attribute or style resource.
        return theme == null ? res.obtainAttributes(set, attrs) : theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    public static boolean has(XmlResourceParser parser, String name) {
        // Checks presence only in the Android namespace; an attribute with the same name but no
        // namespace is not found.
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }
}
