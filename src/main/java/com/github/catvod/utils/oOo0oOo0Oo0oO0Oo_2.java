package com.github.catvod.utils;

public final class oOo0oOo0Oo0oO0Oo_2 {

    public static void OoOo0o0Oo0oO0o0o(Object value, String key) {
        Storage.put(value, key);
    }

    public static boolean OoOo0oO0o0o0oOo0(String key, boolean def) {
        return Storage.getBoolean(key, def);
    }

    public static int oOoO0OoO0oOo0oOo(String key, int def) {
        return Storage.getInt(key, def);
    }
}
