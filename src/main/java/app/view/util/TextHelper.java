/*
 * Concatenation helper, plus a check that throws NullPointerException when the callback is null.
 */
package app.view.util;

public final class TextHelper {
    public static String buildLabel(String prefix, String s) {
        return prefix + s;
    }

    public static void checkCallback(Object callback) {
        if (callback == null) throw new NullPointerException();
    }
}
