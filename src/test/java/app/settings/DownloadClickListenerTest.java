/*
 * Checks both kinds of DownloadClickListener against one shared state object. Kind 0 disables the
 * confirm button and starts a fetch that reports back into that state asynchronously. Kind 1
 * writes a boolean preference and must not throw when no real dialog is present. The first test
 * also drives the download helper directly against a local HTTP server, to check the bytes written
 * to disk and the final progress.
 */
package app.settings;

import static org.junit.Assert.*;

import android.widget.*;
import com.bumptech.glide.manager.oOoOo0o0OoO0Oo0o_2;
import com.fongmi.android.tv.App;
import com.github.catvod.utils.Storage;
import com.sun.net.httpserver.HttpServer;
import databinding.DialogUpdateBinding;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadClickListenerTest {
    @Test
    public void downloadDisablesTheButtonAndFetches() throws Exception {
        oOoOo0o0OoO0Oo0o_2 state = new oOoOo0o0OoO0Oo0o_2(9, '\0');
        Button confirm = new Button(App.instance);
        // The listener reaches the confirm button through the binding, so the binding has to be
        // set before onClick runs.
        state.binding = new DialogUpdateBinding(null, null, confirm, null, null);
        new DownloadClickListener(state, 0).onClick(confirm);
        assertFalse(confirm.isEnabled());
        // The fetch reports on another thread, so the test polls up to 100 times at 20 ms each,
        // about two seconds, until state.error is set.
        for (int i = 0; i < 100 && state.error == null; i++) Thread.sleep(20);
        assertNotNull(state.error); // blank url
        // Port 0 makes the OS choose a free port, which is read back from getAddress to build the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The declared length of 3 matches the three bytes of "apk", so the response is complete
        // and then closed.
        server.createContext("/", x -> { x.sendResponseHeaders(200, 3); x.getResponseBody().write("apk".getBytes()); x.close(); });
        server.start();
        File file = Storage.getFile("u.apk");
        new android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2("http://127.0.0.1:" + server.getAddress().getPort() + "/a", file, state).startDownload();
        for (int i = 0; i < 100 && state.file == null; i++) Thread.sleep(20);
        server.stop(0);
        assertEquals("apk", new String(Files.readAllBytes(file.toPath())));
        assertEquals(100, state.progress);
    }

    @Test
    public void otherKindTurnsThePromptOffAndIgnoresAMissingDialog() {
        oOoOo0o0OoO0Oo0o_2 state = new oOoOo0o0OoO0Oo0o_2(9, '\0');
        Storage.put(true, "");
        // A null view works on this path, so kind 1 does not read its view argument.
        new DownloadClickListener(state, 1).onClick(null);
        assertFalse(Storage.getBoolean("", true));
        state.dialog = "x";
        // A second click, with the dialog field holding a plain string, must also finish without
        // an exception.
        new DownloadClickListener(state, 1).onClick(null);
    }
}
