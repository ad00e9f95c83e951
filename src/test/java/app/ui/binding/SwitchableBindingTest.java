/*
 * Opens a ConfigDialog on a started SettingActivity. It checks that the view with the input id,
 * found inside the shown dialog, is the very object held as binding.inputText, so the dialog
 * displays the bound layout.
 */
package app.ui.binding;

import static org.junit.Assert.*;

import com.fongmi.android.tv.ui.activity.SettingActivity;
import com.xhfy.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.listener.ConfigDialog;

@RunWith(RobolectricTestRunner.class)
public class SwitchableBindingTest {

    @Test
    public void configDialogShowsTheBoundRelativeRoot() {
        ConfigDialog dialog = new ConfigDialog(Robolectric.buildActivity(SettingActivity.class).setup().get());
        dialog.show();
        assertSame(dialog.binding.inputText, dialog.dismissDialog.findViewById(R.id.input));
    }
}
