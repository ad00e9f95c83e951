/*
 * Checks when the hint watchers of three dialogs arm and fire. Each text is typed in turn, and the
 * hintShown flag is recorded after each one as a string of digits. The search test also
 * long-presses the search button, which opens a separate dialog. That dialog's positive button
 * trims the query, closes the dialog and starts an activity carrying the query.
 */
package app.ui.listener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.fongmi.android.tv.ui.activity.SearchActivity;
import com.fongmi.android.tv.ui.activity.SettingActivity;
import com.xhfy.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HintTextWatcherTest {

    private final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

    /**
     * Returns one digit per text, 1 if the flag is true after setText and 0 if not. For example,
     * five texts give a string such as "10101".
     */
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
        // The flag starts true. Trace: "a" gives 1, "ab" gives 0, the first "" gives 1, the second
        // "" gives 0, the third "" gives 1. So each empty text toggles it back on only after a
        // firing.
        assertEquals("10101", type((EditText) dialog.binding.inputText, () -> dialog.hintShown, "a", "ab", "", "", ""));
    }

    @Test
    public void settingCompletionFiresOnFirstCharacter() {
        SettingDialog dialog = new SettingDialog(activity);
        dialog.show();
        // Trace for the setting dialog: "a" 0, "" 1, "a" 0, "ab" 0, "" 1, "" 0.
        assertEquals("010010", type(dialog.binding.input, () -> dialog.hintShown, "a", "", "a", "ab", "", ""));
        assertEquals("", dialog.binding.input.getText().toString());
    }

    @Test
    public void searchCompletionRearmsAndTheSearchScreenSearchesFromTheDialog() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchDialog dialog = new SearchDialog(search);
        dialog.show();
        // Trace for the search dialog: "a" 1, "" 1, "ab" 0, "" 1.
        assertEquals("1101", type(dialog.binding.input, () -> dialog.hintShown, "a", "", "ab", ""));
        search.binding.search.performLongClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        // The long-press opens a new dialog, not the hint dialog created above.
        assertNotSame(dialog.dismissDialog, shown);
        ((EditText) shown.findViewById(R.id.input)).setText("  tv  ");
        shown.findViewById(R.id.positive).performClick();
        assertFalse(shown.isShowing());
        // "  tv  " arrives trimmed to "tv" as the extra on the started activity.
        assertEquals("tv", shadowOf(search).getNextStartedActivity().getStringExtra(""));
    }
}
