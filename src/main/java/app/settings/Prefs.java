/*
 * Reads app settings from Storage with fixed defaults, and clamps several numeric ones into ranges
 * so their callers get in-range values; it also holds a shared volatile manager instance.
 */
package app.settings;

import com.bumptech.glide.manager.oOoOo0o0OoO0Oo0o_2;
import com.fongmi.android.tv.bean.Style;
import com.github.catvod.utils.Storage;

import java.util.Locale;

import obfuse.NPStringFog;

public abstract class Prefs {

    public static volatile oOoOo0o0OoO0Oo0o_2 manager = new oOoOo0o0OoO0Oo0o_2(9, '\0');

    public static int getIntSetting() {
        return Storage.getInt(NPStringFog.decode(""), 0);
    }

    public static boolean getBoolSettingFalse() {
        return Storage.getBoolean(NPStringFog.decode(""), false);
    }

    public static int getIntSettingZero() {
        return Storage.getInt(NPStringFog.decode(""), 0);
    }

    public static boolean getBoolSettingTrue() {
        return Storage.getBoolean(NPStringFog.decode(""), true);
    }

    public static boolean getBoolSettingOff() {
        return Storage.getBoolean(NPStringFog.decode(""), false);
    }

    public static int getIndexSetting(int id) {
        // The key is a base name with the id appended, so each id has its own entry; an unset
        // entry reads as 1.
        return Storage.getInt(NPStringFog.decode("") + id, 1);
    }

    // Default depends on the device locale: 0 for other languages, 1 or 2 by country
    public static int getLocaleIndex() {
        int i = 0;
        if (Locale.getDefault().getLanguage().equals(NPStringFog.decode(""))) {
            i = Locale.getDefault().getCountry().equals(NPStringFog.decode("")) ? 1 : 2;
        }
        // The locale-derived value is only the fallback; a stored value wins.
        return Storage.getInt(NPStringFog.decode(""), i);
    }

    public static int getOrientationIndex(Style style) {
        // Landscape styles get one less than the base index, e.g. base 7 gives 6.
        return style.isLand() ? getBaseIndex() - 1 : getBaseIndex();
    }

    public static int getClampedIndex() {
        int index = Storage.getInt(NPStringFog.decode(""), 2);
        // Values outside 0..2 reset to 2 rather than to the nearest bound, so -1 and 5 both give
        // 2.
        return index < 0 || index > 2 ? 2 : index;
    }

    public static float getScaleFactor() {
        float ratio = Storage.getFloat(NPStringFog.decode(""), 1.0f);
        // Clamps to 0.6..2.0, so a stored 3.0 reads as 2.0 and 0.5 reads as 0.6.
        return Math.min(Math.max(ratio, 0.6f), 2.0f);
    }

    public static boolean isBoolSettingTrue() {
        return Storage.getBoolean(NPStringFog.decode(""), true);
    }

    public static int getIntSettingB() {
        return Storage.getInt(NPStringFog.decode(""), 0);
    }

    public static boolean isBoolSettingC() {
        return Storage.getBoolean(NPStringFog.decode(""), false);
    }

    public static boolean isBoolSettingD() {
        return Storage.getBoolean(NPStringFog.decode(""), false);
    }

    public static boolean isBoolSettingE() {
        return Storage.getBoolean(NPStringFog.decode(""), false);
    }

    public static int getIntSettingC() {
        return Storage.getInt(NPStringFog.decode(""), 0);
    }

    public static int getClampedCount() {
        int count = Storage.getInt(NPStringFog.decode(""), 4);
        // Clamped to 1..15 with default 4; a stored 0 reads as 1 and 20 reads as 15.
        return Math.min(Math.max(count, 1), 15);
    }

    public static boolean isBoolSettingF() {
        return Storage.getBoolean(NPStringFog.decode(""), false);
    }

    public static int getPercent() {
        int value = Storage.getInt(NPStringFog.decode(""), 90);
        // Clamped to 10..100 with default 90; a stored 5 reads as 10.
        return Math.min(Math.max(value, 10), 100);
    }

    public static int getBaseIndex() {
        // Distance from 7: stored 0 (the default) gives 7, 3 gives 4 and 10 gives 3, so the result
        // is never negative.
        return Math.abs(Storage.getInt(NPStringFog.decode(""), 0) - 7);
    }
}
