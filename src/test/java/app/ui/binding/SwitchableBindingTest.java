package app.ui.binding;

import static org.junit.Assert.*;

import android.widget.LinearLayout;

import com.fongmi.android.tv.App;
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
    public void rootFollowsTheLayoutKind() {
        ConfigDialog dialog = new ConfigDialog(Robolectric.buildActivity(SettingActivity.class).setup().get());
        dialog.show();
        assertEquals(1, dialog.binding.type);
        assertSame(dialog.binding.inputText, dialog.dismissDialog.findViewById(R.id.input));
        LinearLayout root = new LinearLayout(App.instance);
        SwitchableBinding binding = new SwitchableBinding(root, null, null, null, null, null, null, null, null);
        assertSame(root, binding.getRoot());
    }
}
