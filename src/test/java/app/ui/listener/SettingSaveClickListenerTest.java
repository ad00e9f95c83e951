package app.ui.listener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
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
    public void saveStoresAndAppliesTheProxy() throws Exception {
        HostSelector.get().hosts.put("a", "127.0.0.1");
        Dialog dialog = open();
        ((TextView) dialog.findViewById(R.id.input)).setText(" socks://u:p@127.0.0.1:1080 ");
        dialog.findViewById(R.id.positive).performClick();
        assertEquals("socks://u:p@127.0.0.1:1080", Storage.prefs().getString("", null));
        assertTrue(HostSelector.get().hosts.isEmpty());
        Proxy proxy = HttpClient.INSTANCE.client.proxy();
        assertEquals(Proxy.Type.SOCKS, proxy.type());
        assertEquals("socks://127.0.0.1:1080", activity.binding.proxyText.getText().toString());
        assertFalse(dialog.isShowing());
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelDismissesAndBlankProxyIsDirect() {
        Dialog dialog = open();
        dialog.findViewById(R.id.negative).performClick();
        assertFalse(dialog.isShowing());
        dialog = open();
        dialog.findViewById(R.id.positive).performClick();
        assertNull(HttpClient.INSTANCE.client.proxy());
    }
}
