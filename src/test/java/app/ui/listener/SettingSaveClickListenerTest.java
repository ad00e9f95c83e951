/*
 * Saves a proxy through the proxy dialog of SettingActivity. It checks the effects that happen
 * before the save throws SQLiteException: the trimmed proxy is stored, the host map is cleared and
 * the shared HttpClient switches to SOCKS. The second test checks that cancel dismisses the dialog
 * and that saving an empty input leaves the client with no proxy.
 */
package app.ui.listener;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.database.sqlite.SQLiteException;
import android.widget.TextView;

import com.fongmi.android.tv.ui.activity.SettingActivity;
import com.github.catvod.utils.Storage;
import com.xhfy.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.Proxy;

import net.HostSelector;
import net.HttpClient;

@RunWith(RobolectricTestRunner.class)
public class SettingSaveClickListenerTest {

    private final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

    private Dialog open() {
        activity.binding.proxyText.performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void saveAppliesTheProxyThenStopsAtTheVodConfig() {
        // The host map is given an entry first, so the test can see the save clear it.
        HostSelector.get().hosts.put("a", "127.0.0.1");
        Dialog dialog = open();
        ((TextView) dialog.findViewById(R.id.input)).setText(" socks://u:p@127.0.0.1:1080 ");
        // Config.vod() opens the app's database, which stops at the blank SQL
        assertThrows(SQLiteException.class, () -> dialog.findViewById(R.id.positive).performClick());
        // The surrounding spaces in the input are trimmed before the proxy is stored.
        assertEquals("socks://u:p@127.0.0.1:1080", Storage.prefs().getString("", null));
        assertTrue(HostSelector.get().hosts.isEmpty());
        assertEquals(Proxy.Type.SOCKS, HttpClient.INSTANCE.client.proxy().type());
        assertEquals("", activity.binding.proxyText.getText().toString());
        // The click ended in the exception, so the dialog is still open.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void cancelDismissesAndBlankProxyIsDirect() {
        Dialog dialog = open();
        dialog.findViewById(R.id.negative).performClick();
        assertFalse(dialog.isShowing());
        assertThrows(SQLiteException.class, () -> open().findViewById(R.id.positive).performClick());
        // HttpClient.INSTANCE is shared, and after a blank save its client reports a null proxy,
        // which means a direct connection.
        assertNull(HttpClient.INSTANCE.client.proxy());
    }
}
