// Stand-in for an obfuscated class parked in Material's datepicker package: message and log helpers.
package com.google.android.material.datepicker;

import android.util.Log;

public final class OoOoOo0O0o0oO0o0_2 {
    public static String appendValue(int value, String message) {
        return message + value;
    }

    public static void logInfo(String tag, int flags, String message, Throwable error) {
        Log.i(tag, message, error);
    }
}
