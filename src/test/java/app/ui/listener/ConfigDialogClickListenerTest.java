package app.ui.listener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.ui.activity.SettingActivity;
import com.xhfy.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConfigDialogClickListenerTest {

    private final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

    private Dialog open(int type, String url) {
        Config.items.clear();
        activity.binding.urls[type].setText(url);
        activity.binding.urls[type].performLongClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void saveUpdatesTheStoredConfigAndHandsItBack() {
        Dialog dialog = open(1, "old");
        Config stored = Config.find("old", 1);
        ((TextView) dialog.findViewById(R.id.input)).setText("  127.0.0.1:9/a.json ");
        ((TextView) dialog.findViewById(R.id.name)).setText(" home ");
        dialog.findViewById(R.id.positive).performClick();
        assertEquals("http://127.0.0.1:9/a.json", stored.getUrl());
        assertEquals("home", stored.getName());
        assertEquals("http://127.0.0.1:9/a.json", activity.binding.urls[1].getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyUrlDeletesAndCancelDismisses() {
        Dialog dialog = open(0, "old");
        Config.find("old", 0);
        ((TextView) dialog.findViewById(R.id.input)).setText("");
        dialog.findViewById(R.id.positive).performClick();
        assertEquals(1, Config.items.size());
        assertEquals("", Config.items.get(0).getUrl());
        dialog = open(1, "x");
        dialog.findViewById(R.id.negative).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void localButtonsRequestPermissionAndPickAFile() {
        Dialog dialog = open(1, "");
        dialog.findViewById(R.id.choose).performClick();
        assertArrayEquals(new String[]{""}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        activity.onRequestPermissionsResult(1, new String[]{""}, new int[]{0});
        assertTrue(((TextView) dialog.findViewById(R.id.input)).getText().toString().startsWith("file:"));
        dialog.findViewById(R.id.server).performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
