package app.ui.listener;

import static org.junit.Assert.*;

import android.widget.EditText;

import com.fongmi.android.tv.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HintTextWatcherTest {

    private final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

    private static String type(EditText input, java.util.function.BooleanSupplier armed, String... texts) {
        StringBuilder sb = new StringBuilder();
        for (String text : texts) {
            input.setText(text);
            sb.append(armed.getAsBoolean() ? 1 : 0);
        }
        return sb.toString();
    }

    @Test
    public void configCompletionArmsOnEmptyAndFiresOnce() {
        ConfigDialog dialog = new ConfigDialog(activity);
        dialog.show();
        assertTrue(dialog.hintShown);
        assertEquals("10101", type((EditText) dialog.binding.inputText, () -> dialog.hintShown, "a", "ab", "", "", ""));
    }

    @Test
    public void settingCompletionFiresOnFirstCharacter() {
        SettingDialog dialog = new SettingDialog(activity);
        dialog.show();
        assertEquals("010010", type(dialog.binding.input, () -> dialog.hintShown, "a", "", "a", "ab", "", ""));
        assertEquals("", dialog.binding.input.getText().toString());
    }

    @Test
    public void searchCompletionRearmsAfterFiring() {
        SearchDialog dialog = new SearchDialog(activity);
        dialog.show();
        assertEquals("1101", type(dialog.binding.input, () -> dialog.hintShown, "a", "", "ab", ""));
    }
}
