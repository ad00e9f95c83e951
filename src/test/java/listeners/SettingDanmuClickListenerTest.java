/*
 * Tests the click handlers of SettingDanmuActivity. A switch row toggles and shows on or off text,
 * and a level row steps its value and corrects stored values out of range. Three rows open a
 * slider dialog that shows a stored number and stores changes as they happen. Values are seeded
 * and read back through Storage.
 */
package listeners;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.fongmi.android.tv.ui.activity.SettingDanmuActivity;
import com.github.catvod.utils.Storage;
import com.google.android.material.slider.Slider;
import com.xhfy.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingDanmuClickListenerTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own activity, fully set up
     * with bound views.
     */
    private final SettingDanmuActivity activity = Robolectric.buildActivity(SettingDanmuActivity.class).setup().get();

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs any work the click posted before the assertions read the
        // views.
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void switchTogglesAndShowsState() {
        click(R.id.switchText);
        assertEquals(activity.getString(R.string.setting_off), ((TextView) activity.binding.switchText).getText());
        click(R.id.switchText);
        assertEquals(activity.getString(R.string.setting_on), ((TextView) activity.binding.switchText).getText());
    }

    @Test
    public void levelStepsClampsAndWraps() {
        click(R.id.levelText);
        assertEquals("4", ((TextView) activity.binding.levelText).getText());
        Storage.put(9, "");
        // A stored 9 leads the click to store 0, and a stored -5 leads it to show 2.
        click(R.id.levelText);
        assertEquals(0, Storage.getInt("", -1));
        Storage.put(-5, "");
        click(R.id.levelText);
        assertEquals("2", ((TextView) activity.binding.levelText).getText());
    }

    @Test
    public void slidersShowStoredValueAndStoreChanges() {
        click(R.id.speed);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Slider slider = dialog.findViewById(R.id.slider);
        assertEquals(2.0f, slider.getValue(), 0f);
        // Moving the slider stores the new value right away while the dialog stays open.
        slider.setValue(1.5f);
        assertEquals(1.5f, Storage.getFloat("", 0), 0f);
        slider.setValue(2.5f);
        // A D-pad center key-up on the slider closes the dialog.
        slider.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertFalse(dialog.isShowing());
        click(R.id.size);
        assertEquals(2.0f, ((Slider) ShadowDialog.getLatestDialog().findViewById(R.id.slider)).getValue(), 0f);
        Storage.put(40, "");
        click(R.id.alpha);
        slider = ShadowDialog.getLatestDialog().findViewById(R.id.slider);
        assertEquals(40f, slider.getValue(), 0f);
        // The alpha value is stored as an int, so 55.7 becomes 55 rather than 56.
        slider.setValue(55.7f);
        assertEquals(55, Storage.getInt("", 0));
    }
}
