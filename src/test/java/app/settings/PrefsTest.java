/*
 * Checks the default values that Prefs returns when nothing is stored, and how stored values
 * outside a range are clamped. A single put in the second test changes several getters at once,
 * because they read the same stored value.
 */
package app.settings;

import static org.junit.Assert.*;

import com.fongmi.android.tv.bean.Style;
import com.github.catvod.utils.Storage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    @Test
    public void defaults() {
        assertEquals(1, Prefs.getIndexSetting(3));
        assertEquals(0, Prefs.getLocaleIndex());
        assertEquals(2, Prefs.getClampedIndex());
        assertEquals(1.0f, Prefs.getScaleFactor(), 0f);
        assertEquals(4, Prefs.getClampedCount());
        assertEquals(90, Prefs.getPercent());
        assertEquals(7, Prefs.getBaseIndex());
        // The orientation index follows the Style ratio: 1.5 gives 6 and 0.75 gives 7.
        assertEquals(6, Prefs.getOrientationIndex(new Style(1.5f)));
        assertEquals(7, Prefs.getOrientationIndex(new Style(0.75f)));
        java.util.Locale locale = java.util.Locale.getDefault();
        // The default locale is global JVM state, so it is restored in finally. Under ROOT the
        // locale index becomes 1 instead of 0.
        java.util.Locale.setDefault(java.util.Locale.ROOT);
        try {
            assertEquals(1, Prefs.getLocaleIndex());
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    @Test
    public void storedValuesAreClamped() {
        Storage.put(50, "");
        // A stored 50 leaves the clamped index at 2, caps the count at 15, passes through as
        // percent 50 and gives base index 43.
        assertEquals(2, Prefs.getClampedIndex());
        assertEquals(15, Prefs.getClampedCount());
        assertEquals(50, Prefs.getPercent());
        assertEquals(43, Prefs.getBaseIndex());
        // A stored -3 is raised to the floors: count 1 and percent 10.
        Storage.put(-3, "");
        assertEquals(2, Prefs.getClampedIndex());
        assertEquals(1, Prefs.getClampedCount());
        assertEquals(10, Prefs.getPercent());
        // The scale factor is held within 0.6 to 2.0, so 9 becomes 2.0 and 0.1 becomes 0.6.
        Storage.put(9f, "");
        assertEquals(2.0f, Prefs.getScaleFactor(), 0f);
        Storage.put(0.1f, "");
        assertEquals(0.6f, Prefs.getScaleFactor(), 0f);
    }
}
