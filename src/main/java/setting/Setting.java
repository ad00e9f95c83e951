/*
 * Static accessors for danmu display settings: speed comes from Storage.getFloat with a default of
 * 2.0, size and alpha come from Prefs, and Prefs.manager is exposed as updater.
 */
package setting;

import com.bumptech.glide.manager.oOoOo0o0OoO0Oo0o_2;
import com.github.catvod.utils.Storage;

import app.settings.Prefs;

import obfuse.NPStringFog;

public final class Setting {

    public static final oOoOo0o0OoO0Oo0o_2 updater = Prefs.manager;

    public static float getDanmuSpeed() {
        return Storage.getFloat(NPStringFog.decode(""), 2.0f);
    }

    public static float getDanmuSize() {
        return Prefs.getScaleFactor();
    }

    public static float getDanmuAlpha() {
        return Prefs.getPercent();
    }
}
