/*
 * Formats an application string resource with the given arguments.
 */
package util;

import com.fongmi.android.tv.App;

public final class Strings {
    public static String format(int resId, Object... args) {
        return App.instance.getString(resId, args);
    }
}
