package app.cast.renderer;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import com.fongmi.android.tv.App;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import settings.LocaleSettings;
import transport.TransportState;

@RunWith(RobolectricTestRunner.class)
public class LocaleUpdaterTest {
    @Test
    public void storesCurrentAndNextUri() {
        TransportState state = new TransportState();
        assertSame(Entries.TextBuilder.INSTANCE, new LocaleUpdater("http://h/a.mp4", "<DIDL/>", 0).invoke(state));
        new LocaleUpdater("http://h/b.mp4", "<N/>", 1).invoke(state);
        assertEquals("http://h/a.mp4", state.currentUri);
        assertEquals("<DIDL/>", state.currentMetadata);
        assertEquals("http://h/b.mp4", state.nextUri);
        assertEquals("<N/>", state.nextMetadata);
        assertThrows(NullPointerException.class, () -> new LocaleUpdater("u", "m", 0).invoke(null));
    }

    @Test
    public void reappliesTheChosenOrSystemLocale() {
        Application app = App.instance;
        SharedPreferences prefs = app.getSharedPreferences("t", 0);
        CastPlayer player = new CastPlayer(new LocaleSettings(prefs, Locale.ENGLISH), Locale.US);
        Configuration config = new Configuration();
        config.setLocale(Locale.TAIWAN);
        new LocaleUpdater(player, app, 2).invoke(config);
        assertEquals(Locale.TAIWAN, player.context);
        assertEquals(Locale.ENGLISH, app.getResources().getConfiguration().getLocales().get(0));
        prefs.edit().putBoolean("", true).commit();
        new LocaleUpdater(player, app, 2).invoke(config);
        assertEquals(Locale.TAIWAN, app.getResources().getConfiguration().getLocales().get(0));
        assertThrows(NullPointerException.class, () -> new LocaleUpdater(player, app, 2).invoke(null));
    }
}
