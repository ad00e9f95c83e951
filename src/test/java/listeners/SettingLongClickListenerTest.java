/*
 * Long-clicks rows of SettingActivity. The cache row deletes cached files off the main thread and
 * then shows the new size. Each config row opens its edit dialog filled with the row's text, and
 * the version row forces an update check and shows a toast.
 */
package listeners;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.TextView;

import com.fongmi.android.tv.ui.activity.SettingActivity;
import com.github.catvod.utils.Storage;
import com.xhfy.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingLongClickListenerTest {

    private final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

    @Test
    public void cacheRowClearsTheCacheInTheBackground() throws Exception {
        File file = new File(activity.getCacheDir(), "a.tmp");
        assertTrue(file.createNewFile());
        activity.binding.cacheText.performLongClick();
        // Deletion runs off the main thread, so the test polls up to 100 times at 20 ms (about 2
        // s) for the file to go, then waits 50 ms more.
        for (int i = 0; i < 100 && file.exists(); i++) Thread.sleep(20);
        Thread.sleep(50);
        // Idling the main looper runs the posted label update, which must then show zero bytes.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals(Formatter.formatFileSize(activity, 0), activity.binding.cacheText.getText().toString());
    }

    @Test
    public void configRowsOpenTheirDialogInEditMode() {
        for (int type = 0; type < 3; type++) {
            activity.binding.urls[type].setText("u" + type);
            activity.binding.urls[type].performLongClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The long click records which config type, 0 to 2, it opened.
            assertEquals(type, activity.configType);
            assertEquals("u" + type, ((TextView) dialog.findViewById(R.id.input)).getText().toString());
        }
    }

    @Test
    public void versionRowChecksForUpdates() {
        activity.binding.versionText.performLongClick();
        assertEquals(activity.getString(R.string.update_check), ShadowToast.getTextOfLatestToast());
        assertTrue(setting.Setting.updater.forceUpdate);
        assertTrue(Storage.getBoolean("", false));
    }
}
