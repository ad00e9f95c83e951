/*
 * Looks up application strings and holds one shared media bridge that is created when the class
 * loads.
 */
package util;

import com.fongmi.android.tv.App;

import app.media2.MediaBridge;

public class UiHelper {
    public static final MediaBridge holder = new MediaBridge(null, null, 0);

    public static String getString(int resId) {
        return App.instance.getString(resId);
    }
}
