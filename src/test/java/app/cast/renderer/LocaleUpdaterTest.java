/*
 * Exercises LocaleUpdater in two roles: with a mode of 0 or 1 it writes a URI and metadata into
 * the current or next slot of a transport state, and the app's configuration handling chooses
 * between the stored locale and the configuration's own.
 */
package app.cast.renderer;

import static org.junit.Assert.*;

import android.content.res.Configuration;
import android.preference.PreferenceManager;
import com.fongmi.android.tv.App;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import transport.TransportState;

@RunWith(RobolectricTestRunner.class)
public class LocaleUpdaterTest {
    @Test
    public void storesCurrentAndNextUri() {
        TransportState state = new TransportState();
        // Mode 0 fills the current slot and returns the shared TextBuilder instance; mode 1 fills
        // only the next slot.
        assertSame(Entries.TextBuilder.INSTANCE, new LocaleUpdater("http://h/a.mp4", "<DIDL/>", 0).invoke(state));
        new LocaleUpdater("http://h/b.mp4", "<N/>", 1).invoke(state);
        assertEquals("http://h/a.mp4", state.currentUri);
        assertEquals("<DIDL/>", state.currentMetadata);
        assertEquals("http://h/b.mp4", state.nextUri);
        assertEquals("<N/>", state.nextMetadata);
        assertThrows(NullPointerException.class, () -> new LocaleUpdater("u", "m", 0).invoke(null));
    }

    @Test
    public void reappliesTheChosenOrSystemLocaleOnAConfigurationChange() {
        App app = App.instance;
        Locale chosen = app.locales.transportService.currentLocale();
        Configuration config = new Configuration();
        config.setLocale(Locale.TAIWAN);
        i18n.LocaleHelper.setLocale(app, Locale.TAIWAN);
        app.onConfigurationChanged(config);
        assertEquals(Locale.TAIWAN, app.locales.context);
        // Without the preference, the configuration's locale is recorded but resources keep the
        // locale chosen before the change.
        assertEquals(chosen, app.getResources().getConfiguration().getLocales().get(0));
        // Committed synchronously so the next change already sees it, after which the
        // configuration's locale reaches resources.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("", true).commit();
        app.onConfigurationChanged(config);
        assertEquals(Locale.TAIWAN, app.getResources().getConfiguration().getLocales().get(0));
        assertThrows(NullPointerException.class, () -> new LocaleUpdater(app.locales, app, 2).invoke(null));
    }
}
