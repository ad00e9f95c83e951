/*
 * Exercises the dialog opened by long-pressing a URL field in SettingActivity: save, cancel, and
 * the two buttons for local sources. Saving an edited URL throws SQLiteException, so the test
 * checks that the field keeps its old text and the dialog stays open. Choose asks for a permission
 * and, once it is granted, fills in a file: URL. Server launches a GET_CONTENT picker, and the
 * picked URI lands in the input.
 */
package app.ui.listener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.widget.TextView;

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

    /**
     * The field text is set before the long click. The newest dialog recorded by Robolectric is
     * the one just opened.
     */
    private Dialog open(int type, String url) {
        activity.binding.urls[type].setText(url);
        activity.binding.urls[type].performLongClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void saveStopsAtTheDatabaseOpenAndCancelDismisses() {
        // an edited url goes to Config.find first, whose database open stops at the blank SQL
        for (String url : new String[]{" 127.0.0.1:9/a.json ", ""}) {
            Dialog dialog = open(1, "old");
            ((TextView) dialog.findViewById(R.id.input)).setText(url);
            // Click handlers run on the test thread, so the exception escapes performClick itself.
            assertThrows(SQLiteException.class, () -> dialog.findViewById(R.id.positive).performClick());
            // The field still reads "old", so the value is not written before the failing step.
            assertEquals("old", activity.binding.urls[1].getText().toString());
            assertTrue(dialog.isShowing());
        }
        Dialog dialog = open(1, "x");
        dialog.findViewById(R.id.negative).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void localButtonsRequestPermissionAndPickAFile() {
        Dialog dialog = open(1, "");
        dialog.findViewById(R.id.choose).performClick();
        assertArrayEquals(new String[]{""}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Robolectric does not answer permission requests, so the grant is delivered by hand with
        // request code 1 and result 0, which is PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(1, new String[]{""}, new int[]{0});
        assertTrue(((TextView) dialog.findViewById(R.id.input)).getText().toString().startsWith("file:"));
        dialog.findViewById(R.id.server).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picker result is fed back through the shadow with RESULT_OK, and its URI string is
        // copied unchanged into the input.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/live.json")));
        assertEquals("content://files/live.json", ((TextView) dialog.findViewById(R.id.input)).getText().toString());
    }
}
