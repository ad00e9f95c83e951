/*
 * Holds locale settings and the system locale. updateLocale applies a chosen locale to a context
 * and also to its application context when that is a different object.
 */
package app.cast.renderer;

import android.content.Context;

import java.util.Locale;

import i18n.LocaleHelper;
import settings.LocaleSettings;

public final class CastPlayer {
    public Locale context;
    public final LocaleSettings transportService;
    public final Object logger = this;

    public CastPlayer(LocaleSettings settings, Locale systemLocale) {
        this.transportService = settings;
        this.context = systemLocale;
    }

    public void updateLocale(Context context, Locale locale) {
        LocaleHelper.setLocale(context, locale);
        Context applicationContext = context.getApplicationContext();
        // Comparing by identity means the locale is set only once when the context already is the
        // application context.
        if (applicationContext != context) LocaleHelper.setLocale(applicationContext, locale);
    }
}
