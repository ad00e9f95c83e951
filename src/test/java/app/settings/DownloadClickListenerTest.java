package app.settings;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import com.bumptech.glide.manager.oOoOo0o0OoO0Oo0o_2;
import com.github.catvod.utils.Storage;
import com.sun.net.httpserver.HttpServer;
import databinding.DialogUpdateBinding;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import widget.ModalDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadClickListenerTest {
    @Test
    public void downloadDisablesTheButtonAndFetches() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        oOoOo0o0OoO0Oo0o_2 state = new oOoOo0o0OoO0Oo0o_2(9, '\0');
        Button confirm = new Button(activity);
        state.oOoOoO0oOoO0OoOo = new DialogUpdateBinding(new LinearLayout(activity), new Button(activity), confirm, null, null);
        new DownloadClickListener(state, 0).onClick(confirm);
        assertFalse(confirm.isEnabled());
        for (int i = 0; i < 100 && state.error == null; i++) Thread.sleep(20);
        assertNotNull(state.error); // the url is built from blank strings
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> { x.sendResponseHeaders(200, 3); x.getResponseBody().write("apk".getBytes()); x.close(); });
        server.start();
        File file = Storage.getFile("u.apk");
        new android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2("http://127.0.0.1:" + server.getAddress().getPort() + "/a", file, state).OoOoO0oOoO0O0OoO();
        for (int i = 0; i < 100 && state.file == null; i++) Thread.sleep(20);
        server.stop(0);
        assertEquals("apk", new String(Files.readAllBytes(file.toPath())));
        assertEquals(100, state.progress);
    }

    @Test
    public void otherKindTurnsThePromptOffAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        oOoOo0o0OoO0Oo0o_2 state = new oOoOo0o0OoO0Oo0o_2(9, '\0');
        Storage.put(true, "");
        new DownloadClickListener(state, 1).onClick(null);
        assertFalse(Storage.getBoolean("", true));
        ModalDialog dialog = new ModalDialog(activity);
        dialog.show();
        state.oOoOoOo0oO0oO0o0 = dialog;
        new DownloadClickListener(state, 1).onClick(null);
        assertFalse(dialog.isShowing());
    }
}
