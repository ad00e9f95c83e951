/*
 * Holds SharedPreferences typed as Object and a mutable Locale, which currentLocale returns as it
 * is.
 */
package settings;

import android.content.SharedPreferences;

import java.util.Locale;

public final class LocaleSettings {
    public final Object settings;
    public Locale locale;

    public LocaleSettings(SharedPreferences settings, Locale locale) {
        this.settings = settings;
        this.locale = locale;
    }

    public Locale currentLocale() {
        return locale;
    }
}
