package com.github.catvod.utils;

public final class SettingStore extends Storage {
    public static void save(int value, String key) {
        put(value, key);
    }
}
