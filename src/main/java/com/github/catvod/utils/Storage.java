/*
 * Static helpers over the app's default SharedPreferences and its private files directory; both
 * are resolved from App.instance, which must be set before any call.
 */
package com.github.catvod.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fongmi.android.tv.App;

import java.io.File;

public class Storage {

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.instance);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static float getFloat(String key, float def) {
        return prefs().getFloat(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static File getFile(String name) {
        return new File(App.instance.getFilesDir(), name);
    }

    /**
     * Chooses the typed setter from the value's runtime class and stores anything else, including
     * String, through toString; a Double such as 1.5 is saved as the string "1.5", so a later
     * getFloat on that key throws ClassCastException, and null is stored as a null string.
     */
    public static void put(Object value, String key) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, value == null ? null : value.toString());
        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // right after put already sees the new value.
        editor.apply();
    }
}
