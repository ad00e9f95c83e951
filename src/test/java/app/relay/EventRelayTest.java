/*
 * Exercises EventRelay, built with a different integer and argument in each test, under
 * Robolectric: site-resolver wiring over an OkHttpClient, audio sink events forwarded to
 * renderers, decoder support by MIME type, copying through a pooled buffer, big-endian reading,
 * OkHttp, network-time and menu callbacks, a web-engine install listener, a list multimap builder,
 * small builders and a permission request. Tests that post work run the main looper with idle()
 * before checking, and the network-time test resets static flags at its end.
 */
package app.relay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioAttributes;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerMenuProvider;

import app.audio.AudioRendererListener;
import app.audio.CodecAudioRenderer;
import app.audio.TrackConfig;
import app.collect.EmptyListMultimap;
import app.common.Dispatcher;
import app.dispatch.PlaybackLoop;
import app.dispatch.PlayerWakeupListener;
import app.header.EndOfStreamException;
import app.host.HostActivity;
import app.loader.LoadRunner;
import app.media.AudioAttrs;
import app.media.FlagSetBuilder;
import app.media.TrackFormat;
import app.menu.MenuModel;
import app.menu.PresenterCallback;
import app.menu.SubMenuModel;
import app.net.ResponseHandler;
import app.ntp.NtpState;
import app.permission.PermissionRequestBuilder;
import app.pool.ByteArrayPool;
import app.time.SyncListener;
import app.time.TimeSyncCallback;
import app.toolbar.ActionPresenter;
import app.toolbar.ToolbarMenuClickListener;

import com.fongmi.android.tv.ui.activity.SettingCustomActivity;
import com.github.catvod.utils.Storage;
import com.tencent.smtt.sdk.QbSdk;

import java.io.*;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class EventRelayTest {

    /**
     * Runs every task queued on the main looper, which delivers the posted listener events.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void siteResolverOverClient() {
        OkHttpClient client = new OkHttpClient();
        // The target built from a client is an engine whose parts share that client.
        android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2 engine = (android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2) new EventRelay(client).target;
        app.http.HttpFetcher fetcher = (app.http.HttpFetcher) engine.oOoO0OoO0oOo0oOo;
        assertSame(client, fetcher.client);
        // The fetcher and the engine hold the same config object, and the parser uses that same
        // fetcher.
        assertSame(engine.oOoOoO0oOoO0OoOo, fetcher.config);
        assertSame(fetcher, ((app.parser.PageParser) engine.oOoOoOo0oO0oO0o0).client);
        app.model.TransitionSet registry = (app.model.TransitionSet) engine.registry;
        // The registry gets 11 patterns and reuses the same fetcher.
        assertEquals(11, registry.patterns.size());
        assertSame(fetcher, registry.fetcher);
        List<Integer> kinds = new ArrayList<>();
        for (app.model.SiteParser parser : registry.parsers.values()) kinds.add(parser.kind);
        Collections.sort(kinds);
        // Five parsers, two of them of kind 3; sorting makes the check independent of map order.
        assertEquals(Arrays.asList(0, 1, 2, 3, 3), kinds);
    }

    @Test
    public void audioSinkEventsReachRendererListener() {
        List<String> events = new ArrayList<>();
        AudioRendererListener listener = new AudioRendererListener() {
            public void onAudioUnderrun(int size, long sizeMs, long elapsed) { events.add("u" + size + "/" + sizeMs + "/" + elapsed); }
            public void onAudioPositionAdvancing(long t) { events.add("p" + t); }
            public void onAudioSinkError(Exception e) { events.add("e" + e.getMessage()); }
            public void onSkipSilenceEnabledChanged(boolean b) { events.add("s" + b); }
            public void onAudioTrackInitialized(TrackConfig c) { events.add("i" + c.sampleRate); }
            public void onAudioTrackReleased(TrackConfig c) { events.add("r" + c.sampleRate); }
        };
        Handler handler = new Handler(Looper.getMainLooper());
        // Events reach the listener through a Dispatcher on a main-looper handler.
        CodecAudioRenderer renderer = new CodecAudioRenderer(new Dispatcher(handler, listener));
        EventRelay relay = new EventRelay(1, renderer);
        TrackConfig config = new TrackConfig(2, 48000, 12, 4096);
        // Arguments are reordered on the way out: (250, 4096, 1000) reaches the listener as size
        // 4096, 250 ms, 1000 elapsed.
        relay.onUnderrun(250L, 4096, 1000L);
        relay.onPositionUpdate(7L);
        relay.onError(new Exception("x"));
        // A loading-state change is reported to the listener's skip-silence callback, logged as
        // strue.
        relay.onLoadingStateChange(true);
        relay.onTrackInitialized(config);
        relay.onTrackReleased(config);
        // Nothing is delivered until the looper runs.
        assertTrue(events.isEmpty());
        idle();
        // All six events arrive in call order.
        assertEquals(Arrays.asList("u4096/250/1000", "p7", "ex", "strue", "i48000", "r48000"), events);
        relay.onDiscontinuity();
        relay.onStall();
        // Discontinuity and stall set renderer flags directly, with no looper run needed.
        assertTrue(renderer.discontinuity && renderer.stalled);
        relay.onSleepRequested();
        // With no wakeup listener set, these two calls do nothing.
        relay.onWakeupRequested();
        PlaybackLoop loop = new PlaybackLoop(new Handler(Looper.getMainLooper()));
        renderer.wakeupListener = new PlayerWakeupListener(loop);
        int[] capabilities = {0};
        renderer.capabilitiesListener = () -> capabilities[0]++;
        relay.onSleepRequested();
        relay.onWakeupRequested();
        relay.onCapabilitiesChanged();
        // Sleep sets sleepRequested on the loop, and wakeup queues MSG_DO_SOME_WORK on its
        // handler.
        assertTrue(loop.sleepRequested);
        assertTrue(loop.handler.hasMessages(PlaybackLoop.MSG_DO_SOME_WORK));
        // onCapabilitiesChanged calls the capabilities listener exactly once.
        assertEquals(1, capabilities[0]);
        // FFmpeg renderer (type 4): same events, no sleep/wake/capabilities; a null handler posts nothing.
        androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer ffmpeg = new androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer(new Dispatcher(handler, listener));
        EventRelay relay4 = new EventRelay(4, ffmpeg);
        events.clear();
        relay4.onUnderrun(1L, 2, 3L);
        relay4.onSleepRequested();
        relay4.onDiscontinuity();
        relay4.onStall();
        // This Dispatcher has no handler, so the position update is dropped.
        new EventRelay(1, new CodecAudioRenderer(new Dispatcher(null, listener))).onPositionUpdate(9L);
        idle();
        // Only the underrun reaches the listener, its (1, 2, 3) reordered to size 2, 1 ms, 3
        // elapsed.
        assertEquals(Collections.singletonList("u2/1/3"), events);
        assertTrue(ffmpeg.discontinuity && ffmpeg.stalled);
    }

    @Test
    public void decoderSupportByMime() {
        EventRelay relay = new EventRelay(3, false);
        TrackFormat format = new TrackFormat();
        format.sampleMimeType = "image/png";
        // The blank literals make every known-image branch miss: an image is "type supported, no decoder".
        assertEquals(129, relay.getDecoderSupport(format));
        format.sampleMimeType = "audio/mp4a-latm";
        // Other MIME types and a null type both give 128.
        assertEquals(128, relay.getDecoderSupport(format));
        format.sampleMimeType = null;
        assertEquals(128, relay.getDecoderSupport(format));
    }

    @Test
    public void encodeCopiesThroughPooledBuffer() throws IOException {
        ByteArrayPool pool = new ByteArrayPool();
        EventRelay relay = new EventRelay(5, pool);
        File file = File.createTempFile("relay", ".bin");
        // encode copies the stream into the file and returns true; the third argument may be null.
        assertTrue(relay.encode(new ByteArrayInputStream(new byte[]{1, 2, 3}), file, null));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(file.toPath()));
        // The 65536-byte buffer used for the copy is back in the pool afterwards.
        assertEquals(1, pool.free.size());
        assertEquals(65536, ((byte[]) pool.free.peek()).length);
        // A directory can't be opened for writing: false, and the buffer still returns to the pool.
        assertFalse(relay.encode(new ByteArrayInputStream(new byte[]{1}), file.getParentFile(), null));
        // The count stays at one, so the failed call left no extra buffer in the pool.
        assertEquals(1, pool.free.size());
    }

    @Test
    public void readsBigEndianHeaderBytes() throws IOException {
        EventRelay reader = new EventRelay(6, new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4}));
        // Two bytes read big-endian: 0xFF << 8 | 0xD8 = 0xFFD8.
        assertEquals(0xFFD8, reader.readUInt16());
        // A negative skip moves nothing and returns 0.
        assertEquals(0, reader.skip(-5));
        assertEquals(1, reader.skip(1));
        byte[] buf = new byte[10];
        // Asking for 10 with 3 left returns the 3 read, filling buf[0..2] with 2, 3, 4.
        assertEquals(3, reader.read(buf, 10));
        assertEquals(4, buf[2]);
        // At end of stream, single-byte and array reads throw EndOfStreamException, while skip
        // just returns 0.
        assertThrows(EndOfStreamException.class, reader::readUInt8);
        assertThrows(EndOfStreamException.class, () -> reader.read(buf, 1));
        assertEquals(0, reader.skip(4));
    }

    @Test
    public void okHttpCallbackForwardsResponseAndFailure() throws Exception {
        // Backlog 1 on a free loopback port.
        ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try (Socket s = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                // Drains the request headers up to the blank line before replying with a fixed
                // two-byte body.
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {}
                s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\nok".getBytes());
            } catch (IOException ignored) {
            }
        }).start();
        String[] got = new String[2];
        // Counts down once per callback, whether success or failure.
        CountDownLatch latch = new CountDownLatch(2);
        ResponseHandler handler = new ResponseHandler() {
            public void handleFailure(IOException e) { got[1] = "fail"; latch.countDown(); }
            public void handleResponse(Response r) {
                try { got[0] = r.code() + r.body().string(); } catch (IOException e) { got[0] = "io"; }
                latch.countDown();
            }
        };
        OkHttpClient client = new OkHttpClient();
        String base = "http://127.0.0.1:" + server.getLocalPort() + "/";
        client.newCall(new Request.Builder().url(base).build()).enqueue(new EventRelay(7, handler));
        // Binding and then closing a socket yields a port with no listener, so the second call
        // fails to connect.
        ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        int deadPort = closed.getLocalPort();
        closed.close();
        client.newCall(new Request.Builder().url("http://127.0.0.1:" + deadPort + "/").build()).enqueue(new EventRelay(7, handler));
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        server.close();
        // The response code and body reach handleResponse, and the refused connection reaches
        // handleFailure.
        assertArrayEquals(new String[]{"200ok", "fail"}, got);
    }

    @Test
    public void ntpLoadCallback() throws IOException {
        List<Object> seen = new ArrayList<>();
        EventRelay relay = new EventRelay(8, new TimeSyncCallback(new SyncListener() {
            public void onSynced() { seen.add("synced"); }
            public void onFailed(IOException e) { seen.add(e); }
        }));
        // Completing with no load state reports failure: an IOException whose cause is a
        // ConcurrentModificationException.
        relay.onLoadCompleted(null, 0, 0);
        assertTrue(((IOException) seen.get(0)).getCause() instanceof ConcurrentModificationException);
        // The network-time load against a 127.0.0.1 responder sets the state the callback reads.
        NtpState load = new NtpState();
        try (DatagramSocket server = new DatagramSocket(123, InetAddress.getByName("127.0.0.1"))) {
            new Thread(() -> {
                try {
                    DatagramPacket p = new DatagramPacket(new byte[48], 48);
                    server.receive(p);
                    p.getData()[0] = 0x1C;
                    p.getData()[1] = 1;
                    server.send(p);
                } catch (IOException ignored) {
                }
            }).start();
            load.load();
        }
        // With the state filled by load, completion reports synced and sets the cached-offset
        // flag.
        relay.onLoadCompleted(load, 0, 0);
        assertEquals("synced", seen.get(1));
        assertTrue(ntp.NtpClient.offsetCached);
        IOException e = new IOException();
        // A load error is passed to onFailed, and the loader is told not to retry.
        assertSame(LoadRunner.NO_RETRY, relay.onLoadError(null, 0, 0, e, 1));
        relay.onLoadCanceled(null, 0, 0, false);
        // Cancelation adds nothing to what was seen.
        assertEquals(Arrays.asList(seen.get(0), "synced", e), seen);
        // A relay with a null callback completes without throwing.
        new EventRelay(8, null).onLoadCompleted(null, 0, 0);
        // Resets the static flags so later tests do not see this sync.
        NtpState.initialized = ntp.NtpClient.offsetCached = false;
    }

    @Test
    public void subMenuOpenAndClose() {
        List<Object> seen = new ArrayList<>();
        ActionPresenter presenter = new ActionPresenter();
        presenter.menu = new MenuModel();
        EventRelay relay = new EventRelay(9, presenter);
        SubMenuModel sub = new SubMenuModel(presenter.menu, new RoboMenuItem());
        // Without a presenter callback, opening a submenu is refused.
        assertFalse(relay.onOpenSubMenu(sub));
        presenter.callback = new PresenterCallback() {
            public void onCloseMenu(MenuModel m, boolean all) { seen.add(all); }
            public boolean onOpenSubMenu(MenuModel m) { seen.add(m); return true; }
        };
        // The presenter's root menu itself is not forwarded.
        assertFalse(relay.onOpenSubMenu(presenter.menu));
        assertTrue(relay.onOpenSubMenu(sub));
        // Closing a submenu with all=true closes the root menu and passes true to the callback.
        relay.onCloseMenu(sub, true);
        assertTrue(presenter.menu.closed);
        assertEquals(Arrays.asList(sub, true), seen);
    }

    @Test
    public void menuBuilderCallbackAsksFragmentProviders() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActionMenuView view = new ActionMenuView(activity);
        EventRelay relay = new EventRelay(10, view);
        // With no click listener, selection returns false.
        assertFalse(relay.onMenuItemSelected(null, null));
        Toolbar toolbar = new Toolbar();
        view.onMenuItemClickListener = new ToolbarMenuClickListener(toolbar);
        FragmentManager first = new FragmentManager(), second = new FragmentManager();
        first.fragments.add(() -> false);
        toolbar.menuHost.providers.add(new FragmentManagerMenuProvider(first));
        toolbar.menuHost.providers.add(new FragmentManagerMenuProvider(second));
        // Providers are asked in order; first's only fragment returns false and second has none.
        assertFalse(relay.onMenuItemSelected(null, null));
        second.fragments.add(() -> true);
        // Once any fragment returns true, the selection is handled.
        assertTrue(relay.onMenuItemSelected(null, null));
        // A null mode change with no callback is ignored.
        relay.onMenuModeChange(null);
        List<MenuModel> modes = new ArrayList<>();
        view.menuBuilderCallback = new app.menu.MenuCallback() {
            public boolean onMenuItemSelected(MenuModel m, android.view.MenuItem i) { return false; }
            public void onMenuModeChange(MenuModel m) { modes.add(m); }
        };
        MenuModel menu = new MenuModel();
        relay.onMenuModeChange(menu);
        assertEquals(Collections.singletonList(menu), modes);
    }

    @Test
    public void webEngineInstallListenerOnCustomSettings() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6)); // App's start schedules the profile write
        SettingCustomActivity activity = Robolectric.buildActivity(SettingCustomActivity.class).setup().get();
        // Clicking the engine entry installs this relay as the SDK's listener.
        activity.binding.engineText.performClick();
        EventRelay listener = (EventRelay) QbSdk.listener;
        listener.onDownloadProgress(50);
        // A finish code of -1 stores 0 in the setting and shows the first engine state.
        listener.onInstallFinish(-1);
        assertEquals(0, Storage.getInt("", -1));
        assertEquals(activity.engineStates[0], activity.binding.engineText.getText().toString());
        // Code 200 stores 1 and shows the second state.
        listener.onInstallFinish(200);
        assertEquals(1, Storage.getInt("", -1));
        assertEquals(activity.engineStates[1], activity.binding.engineText.getText().toString());
        // It also schedules work on the main looper 500 ms ahead.
        assertEquals(SystemClock.uptimeMillis() + 500, shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis());
    }

    @Test
    public void listMultimapKeepsInsertionOrder() {
        EventRelay builder = new EventRelay(15);
        // An empty builder returns the shared empty instance.
        assertSame(EmptyListMultimap.INSTANCE, builder.build());
        builder.put("a", "1");
        builder.put("b", "2");
        builder.put("a", "3");
        // Values are grouped by key, keeping the insertion order of keys and values.
        assertEquals("{a=[1, 3], b=[2]}", builder.build().toString());
        // size counts values, not keys: 3.
        assertEquals(3, builder.build().size);
        // Null keys and null values are both rejected.
        assertThrows(NullPointerException.class, () -> builder.put(null, "1"));
        assertThrows(NullPointerException.class, () -> builder.put("a", null));
    }

    @Test
    public void smallBuildersAndHolders() {
        EventRelay flags = new EventRelay(18);
        // A flag is added only when its condition is true.
        flags.addFlagIf(5, true);
        flags.addFlagIf(7, false);
        assertEquals("{5}", ((FlagSetBuilder) flags.target).flags.toString());
        // Default AudioAttrs convert to media usage, unknown content type and capture allowed by
        // all.
        AudioAttributes attributes = (AudioAttributes) new EventRelay(new AudioAttrs()).target;
        assertEquals(AudioAttributes.USAGE_MEDIA, attributes.getUsage());
        assertEquals(AudioAttributes.CONTENT_TYPE_UNKNOWN, attributes.getContentType());
        assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_ALL, attributes.getAllowedCapturePolicy());
        // Null arguments fail at construction.
        assertThrows(NullPointerException.class, () -> new EventRelay((AudioAttrs) null));
        assertThrows(NullPointerException.class, () -> new EventRelay((EditText) null));
        assertThrows(NullPointerException.class, () -> new EventRelay((TextView) null));
        // Type 14 gives a CopyOnWriteArrayList and type 19 a LogBridge at level 6.
        assertTrue(new EventRelay(14).target instanceof java.util.concurrent.CopyOnWriteArrayList);
        assertEquals(6, ((app.log.bridge.LogBridge) new EventRelay(19).target).level);
    }

    @Test
    public void permissionRequestSplitsSpecialOnes() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        PermissionRequestBuilder request = new EventRelay(16, activity).createRequestBuilder(
                android.Manifest.permission.CAMERA, android.Manifest.permission.SYSTEM_ALERT_WINDOW,
                android.Manifest.permission.CAMERA);
        // The duplicate CAMERA collapses to one entry, and SYSTEM_ALERT_WINDOW is split into the
        // special set.
        assertEquals(Collections.singletonList(android.Manifest.permission.CAMERA), new ArrayList<>(request.normalPermissions));
        assertEquals(Collections.singletonList(android.Manifest.permission.SYSTEM_ALERT_WINDOW), new ArrayList<>(request.specialPermissions));
        // A new request starts at state -1, tied to the activity, with no results.
        assertEquals(-1, request.state);
        assertSame(activity, request.context);
        assertTrue(request.granted.isEmpty() && request.pendingPermanentlyDenied.isEmpty());
        // With no activity, building a request throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new EventRelay(16, null).createRequestBuilder());
    }
}
