/*
 * Exercises TaskRunner, which is built from a target, an argument and an integer opcode and, when
 * run, applies the action that the opcode selects. Each test builds real or lightweight objects,
 * runs the runner synchronously through run, and asserts the resulting state. Robolectric supplies
 * the Android classes and the main looper. idle drains that looper for work that is posted rather
 * than done inline. The seen list collects callback output, so assertions that index into it
 * depend on the order of the calls within one test.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.media3.ui.SubtitleView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.ui.activity.*;
import com.github.catvod.crawler.Spider;
import com.github.catvod.utils.Storage;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import analytics.StringEvent;
import bridge.Relay;
import callback.ConfigCallback;
import collect.ArrayBackedList;
import core.ConfigLoader;
import core.MediaTimeline;
import drm.PreacquiredSession;
import drm.SessionManager;
import events.EventHub;
import executor.QueueRunner;
import helpers.CachePaths;
import listeners.WordCallback;
import refresh.RefreshEvent;
import rtsp.*;
import source.PeriodKey;
import source.ProgressivePeriod;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    /**
     * Callback output from one test, read back by position; adding a callback in the middle of a
     * test shifts every index used after it.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * Runs on the calling thread, so an exception thrown by the selected action reaches the test
     * directly.
     */
    private static void run(Object target, Object argument, int opcode) {
        new TaskRunner(target, argument, opcode).run();
    }

    /**
     * Runs every message already queued on the main looper; work the action posts to the main
     * thread only happens after this call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A null uid gives a timeline with no entries; otherwise the map holds the single uid mapped
     * to the given position.
     */
    private static MediaTimeline timeline(Object uid, long positionUs) {
        return new MediaTimeline(uid == null ? new HashMap<>() : new HashMap<>(Map.of(uid, positionUs)));
    }

    @Test
    public void playerStateUpdateAndMessages() {
        // The player starts on period p0 with one source holder and one pending acknowledgment,
        // matching update.operationAcks below.
        PlayerImpl player = new PlayerImpl(new PlaybackState(timeline("p0", 0), new PeriodKey("p0", -1), 0, 0));
        player.mediaSourceHolders.add(new MediaSourceHolder());
        player.pendingOperationAcks = 1;
        PlaybackInfoUpdate update = new PlaybackInfoUpdate();
        update.operationAcks = 1;
        update.positionDiscontinuity = true;
        update.discontinuityReason = 2;
        MediaTimeline child = timeline("p1", 1_000_000);
        update.playbackInfo = new PlaybackState(new PlaylistTimeline(child), new PeriodKey("p1", -1), 5_000_000, 0);
        // Opcode 0 applies the update to the player, storing the playlist's child timeline on the
        // holder.
        run(player, update, 0);
        assertSame(child, ((MediaSourceHolder) player.mediaSourceHolders.get(0)).timeline);
        assertSame(update.playbackInfo, player.playbackInfo);
        // 6_000_000 matches 1_000_000 stored for p1 in the child timeline plus the 5_000_000 of
        // the new state.
        assertEquals(6_000_000, player.discontinuityPositionUs);
        assertTrue(player.positionDiscontinuity);
        assertEquals(2, player.discontinuityReason);
        assertFalse(player.pendingDiscontinuity);
        player.pendingOperationAcks = 1;
        // With an empty playlist timeline, the player sets maskingWindowIndex to -1.
        update.playbackInfo = new PlaybackState(new PlaylistTimeline(), new PeriodKey("p1", -1), 0, 0);
        run(player, update, 0);
        assertEquals(-1, player.maskingWindowIndex);
        player.pendingOperationAcks = 1;
        // Two child timelines for a single source holder are refused with IllegalStateException.
        update.playbackInfo = new PlaybackState(new PlaylistTimeline(child, child), new PeriodKey("p1", -1), 0, 0);
        assertThrows(IllegalStateException.class, () -> run(player, update, 0));

        // Opcode 1 delivers the message's type and payload to its target, here recorded as "7x",
        // and marks the message processed and delivered.
        PlayerMessage message = new PlayerMessage((type, payload) -> seen.add(type + "" + payload), 7, "x");
        run(null, message, 1);
        assertTrue(message.processed && message.delivered);
        PlayerMessage failing = new PlayerMessage((type, payload) -> { throw new PlayerException("bad"); }, 1, null);
        // When the target throws PlayerException, the run fails with a RuntimeException, yet the
        // message is still marked processed.
        assertThrows(RuntimeException.class, () -> run(null, failing, 1));
        assertTrue(failing.processed);

        // The listener goes on the collector of the player itself, so the second PlayerListener
        // wrapped by the Relay below reaches the same collector.
        new PlayerListener(player).player.collector.listeners.add((stamp, id, event) -> seen.add(id + ((StringEvent) event).value));
        run(new Relay(new PlayerListener(player)), "c2.aac", 2);
        // The second entry joins the event id with the string passed as argument.
        assertEquals(Arrays.asList("7x", "1012c2.aac"), seen);
    }

    @Test
    public void smallHandOvers() throws Exception {
        List<Object> loads = new ArrayList<>();
        // The entry records every URL it is asked to load.
        playlist.PlaylistEntry entry = new playlist.PlaylistEntry(Uri.parse("http://h/a.m3u8"), loads::add);
        entry.loadPending = true;
        // Opcode 4 loads the given URL and clears loadPending.
        run(entry, Uri.parse("http://h/b.m3u8"), 4);
        assertFalse(entry.loadPending);
        hls.PlaylistOwner owner = new hls.PlaylistOwner();
        owner.tracker.bundles.put(entry.url, entry);
        // Opcode 14 finds the entry by its URL in the owner's tracker and loads it again, so loads
        // gains the entry's own URL.
        run(new hls.PlaylistRefresher(owner), new hls.PlaylistUrl(entry.url), 14);
        assertEquals(Arrays.asList(Uri.parse("http://h/b.m3u8"), entry.url), loads);

        File file = new File(App.instance.getFilesDir(), "js/x.js");
        // Opcode 12 writes the byte array to the target file.
        run(file, new byte[]{1, 2}, 12);
        assertArrayEquals(new byte[]{1, 2}, Files.readAllBytes(file.toPath()));

        List<com.fongmi.android.tv.bean.Keep> keeps = new ArrayList<>(List.of(new com.fongmi.android.tv.bean.Keep(), App.instance.gson.fromJson("{key:a}", com.fongmi.android.tv.bean.Keep.class)));
        // Opcode 11 removes from the list the keeps whose key is in the given list, leaving one of
        // the two.
        run(keeps, Arrays.asList("a"), 11);
        assertEquals(1, keeps.size());

        SessionManager manager = new SessionManager();
        manager.playbackLooper = Looper.getMainLooper();
        PreacquiredSession session = new PreacquiredSession(manager, "fmt");
        // With prepareCount 0, no session is acquired.
        run(session, null, 15);
        assertNull(session.session);
        manager.prepareCount = 1;
        // Once prepareCount is 1, the same call acquires a session and registers the preacquired
        // session with the manager.
        run(session, null, 15);
        assertNotNull(session.session);
        assertTrue(manager.preacquiredSessions.contains(session));

        ProgressivePeriod period = new ProgressivePeriod((d, s, l) -> seen.add(d + "" + s + l));
        period.lengthKnown = true;
        period.prepared = true;
        // Opcode 16 hands the seek index to the period; the callback reports the duration and two
        // false flags, and dataType becomes 1.
        run(period, new seek.UnseekableIndex(60_000_000), 16);
        assertEquals(1, period.dataType);
        ProgressivePeriod live = new ProgressivePeriod((d, s, l) -> seen.add("live" + l));
        live.icyInfo = new metadata.IcyInfo();
        // With icyInfo present, the callback's last flag is true and dataType becomes 7.
        run(live, new seek.UnseekableIndex(-9223372036854775807L), 16);
        assertEquals(7, live.dataType);

        List<Runnable> pending = new ArrayList<>();
        QueueRunner runner = new QueueRunner(pending::add);
        // QueueRunner forwards each task to the given executor instead of running it; a throwing
        // task fails only the caller that runs it, and the next task still runs.
        runner.execute(() -> { throw new IllegalStateException(); });
        runner.execute(() -> seen.add("next"));
        assertThrows(IllegalStateException.class, pending.get(0)::run);
        pending.get(1).run();
        // Opcode 29 reads the ValueSource and passes its 5 to the IntReceiver.
        run((util.ValueSource) () -> 5, (receiver.IntReceiver) seen::add, 29);
        // Order so far: the two period callbacks, the queued task, then the value 5.
        assertEquals(Arrays.asList("60000000falsefalse", "livetrue", "next", 5), seen);

        playback.PlaybackEvent event = new playback.PlaybackEvent();
        // Opcode 3 passes the event to the handler's callback.
        run(new handlers.UpdateHandler(seen::add), event, 3);
        android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2 helper = new android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2("", new HashMap<>());
        helper.oOoOoOo0oO0oO0o0 = (helpers.ErrorCallback) seen::add;
        // Opcode 5 passes the exception's message to the helper's error callback.
        run(helper, new Exception("boom"), 5);
        tracks.TrackState tracks = new tracks.TrackState();
        // Opcode 9 stores the list as the track state's tracks.
        run(tracks, collect.FixedList.EMPTY, 9);
        // Opcode 18 passes the Typeface to the receiver.
        run((font.TypefaceReceiver) seen::add, android.graphics.Typeface.DEFAULT, 18);
        com.xunlei.downloadlib.XLTaskHelper xl = new com.xunlei.downloadlib.XLTaskHelper();
        xl.running.add(4L);
        // Opcode 13 removes task id 4 from the helper's running set.
        run(xl, new com.xunlei.downloadlib.parameter.GetTaskId(4), 13);
        assertTrue(xl.running.isEmpty());
        assertSame(collect.FixedList.EMPTY, tracks.tracks);
        // Indexes 4 to 6 follow the four entries asserted earlier.
        assertEquals(Arrays.asList(event, "boom", android.graphics.Typeface.DEFAULT), seen.subList(4, 7));
        androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView sphere = new androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView(App.instance);
        sphere.videoSurfaceListeners.add(seen::add);
        // Opcode 10 wraps the texture in a surface kept on the view and passes that surface to
        // each listener; the test releases it afterwards.
        run(sphere, new android.graphics.SurfaceTexture(1), 10);
        assertSame(sphere.surface, seen.get(7));
        sphere.surface.release();
        androidx.media3.ui.PlayerView view = new androidx.media3.ui.PlayerView(App.instance);
        // Opcode 17 shows the bitmap, so the image view becomes visible.
        run(view, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), 17);
        assertEquals(View.VISIBLE, view.imageView.getVisibility());
    }

    @Test
    public void configLoadCachedDefaultAndFallback() throws Exception {
        List<String> results = new ArrayList<>();
        ConfigCallback callback = new ConfigCallback() {
            public void success() { results.add("ok"); }
            public void error(String message) { results.add("error"); }
        };
        List<Object> events = new ArrayList<>();
        EventHub.get().subscribers.add(events::add);
        ConfigLoader loader = new ConfigLoader();
        // Opcode 6 starts the load; the loop waits up to 100 × 50 ms = 5 s, draining the main
        // looper each time so a callback posted there can run.
        run(new events.ConfigTask(loader), callback, 6);
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        // Config.find stops at the database open (blank SQL), in the catch too
        assertNull(loader.config);
        Files.write(CachePaths.cacheFile(0).toPath(), "{}".getBytes());
        // Opcode 7 reads the cache file; a readable and a malformed cache both end in
        // SQLiteException.
        assertThrows(SQLiteException.class, () -> run(loader, callback, 7));
        Files.write(CachePaths.cacheFile(0).toPath(), "{".getBytes());
        assertThrows(SQLiteException.class, () -> run(loader, callback, 7));
        // Lets callbacks still posted to the main looper add their results before the list is
        // compared.
        idle();
        assertEquals(Arrays.asList("error", "ok", "error", "error"), results);
        // The first event published to the hub is a RefreshEvent of type 7.
        assertEquals(7, ((RefreshEvent) events.get(0)).type);
        assertEquals(0, Storage.getInt("", -1));
    }

    @Test
    public void rtspMessagesRoutedByStatusAndMethod() {
        RtspMessage listener = new RtspMessage(null);
        RtspSession session = new RtspSession(Uri.parse("rtsp://h/s"), listener);
        Relay relay = new Relay(session);
        RtspHeaders none = new HeaderBuilder(0).build();
        // Registers a pending request for each CSeq from 1 to 6, with the integer at index cseq -
        // 1, so each reply below is matched by its CSeq value.
        for (int cseq = 1; cseq <= 6; cseq++) RtspSession.pendingRequests(session).put(cseq, new PendingRequest(new int[]{2, 4, 2, 10, 5, 2}[cseq - 1], none));
        // MediaBridge's track filter: the accepted encoding names are blank, so DESCRIBE ends in onError("")
        run(relay, new ArrayBackedList(new Object[]{"RTSP/1.0 200 OK", ": 1", "", "m=video 0 RTP/AVP 96"}), 8);
        assertEquals("", listener.errorMessage);
        // Once its reply is handled, the matched request is removed.
        assertNull(RtspSession.pendingRequests(session).get(1));
        run(relay, new ArrayBackedList(new Object[]{"RTSP/1.0 200 OK", ": 2", "", ""}), 8);
        assertTrue(listener.error instanceof errors.StreamException);
        run(relay, new ArrayBackedList(new Object[]{"RTSP/1.0 404 Not Found", ": 3", "", ""}), 8);
        // A 404 reply reports the request's method name followed by the status.
        assertEquals("DESCRIBE404", listener.errorMessage);
        session.rtspState = 0;
        run(relay, new ArrayBackedList(new Object[]{"RTSP/1.0 200 OK", ": 4", "", ""}), 8);
        // In state 0, a 200 reply moves the session to state 1 and takes the session id from the
        // header value, here "4".
        assertEquals(1, session.rtspState);
        assertEquals("4", session.sessionId);
        assertTrue(listener.setupCompleted);
        session.rtspState = 2;
        session.pendingSeekPositionUs = 7_000_000;
        // In state 2 with a pending seek of 7_000_000 µs, the reply returns the state to 1 and
        // sends a request whose fourth field is 7000, the position in milliseconds.
        run(relay, new ArrayBackedList(new Object[]{"RTSP/1.0 200 OK", ": 5", "", ""}), 8);
        assertEquals(1, session.rtspState);
        List<Object[]> sent = session.messageSender.requests;
        assertEquals(Arrays.asList(6, 7000L), Arrays.asList(sent.get(0)[0], sent.get(0)[3]));
        run(relay, new ArrayBackedList(new Object[]{"RTSP/1.0 302 Found", ": 6", "", ""}), 8);
        // A 302 reply resets the state to 0, takes the new URI from the header and sends a request
        // with code 4.
        assertEquals(0, session.rtspState);
        assertEquals(Uri.parse("6"), session.uri);
        assertEquals(4, sent.get(1)[0]);
        // CSeq 9 has no pending request, and its reply passes without error.
        run(relay, new ArrayBackedList(new Object[]{"RTSP/1.0 200 OK", ": 9", "", ""}), 8);

        session.userAgent = "ua";
        // the 405 answer stops at the blank CSeq name the first commit checks
        assertThrows(IllegalArgumentException.class, () -> run(relay, new ArrayBackedList(new Object[]{"OPTIONS rtsp://h/s RTSP/1.0", ": 9", "", ""}), 8));
        assertEquals(0, session.sender.number);
        // A first line that is neither a status line nor a request line is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> run(relay, new ArrayBackedList(new Object[]{"HELLO", ""}), 8));
    }

    @Test
    public void screens() {
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        idle();
        // After setup, the live screen's subtitle view uses the user's default style.
        assertTrue(live.subtitle.userDefaultStyle);
        SubtitleView castView = new SubtitleView(live, null);
        // Opcode 20 makes the given subtitle view visible.
        run(new CastActivity(), castView, 20);
        assertEquals(View.VISIBLE, castView.getVisibility());

        // Two stub spiders in the shared loaded map: one throws from searchContent, the other
        // echoes the key with a prefix.
        Spider.loaded.put("good", new Spider() { public String searchContent(String key, boolean quick) { return "r:" + key; } });
        Spider.loaded.put("bad", new Spider() { public String searchContent(String key, boolean quick) throws Exception { throw new Exception(); } });
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class, new Intent().putExtra("", "abc")).setup().get();
        for (String key : new String[]{"bad", "good"}) {
            Site site = new Site();
            site.setKey(key);
            // Opcode 21 searches the site for the activity's keyword; the throwing spider
            // contributes nothing.
            run(collect, site, 21);
        }
        assertEquals(List.of("r:abc"), collect.viewModel.results);

        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        SubtitleView videoView = new SubtitleView(video, null);
        // Opcode 28 hides the subtitle view.
        run(video, videoView, 28);
        assertEquals(View.GONE, videoView.getVisibility());
        // Opcode 27 splits the text into lines and drops the empty one; the draw loop receives the
        // rest only after the main looper runs.
        run(video, "a\n\nb", 27);
        idle();
        danmakudraw.DrawLoop loop = video.binding.danmaku.drawHandler;
        assertEquals(List.of("a", "b"), loop.items);
        assertTrue(loop.ready);
        assertSame(video.danmakuContext, loop.config);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.recordAdapter.items.addAll(List.of("a", "b"));
        // Opcode 23 moves an existing word to the front instead of adding it twice.
        run(search, "b", 23);
        assertEquals(List.of("b", "a"), search.recordAdapter.items);
        for (int i = 0; i < 7; i++) run(search, "w" + i, 23);
        // Nine distinct words leave 8 entries, with the newest, w6, first.
        assertEquals(8, search.recordAdapter.items.size());
        assertEquals("w6", search.recordAdapter.items.get(0));
        assertEquals(View.VISIBLE, search.binding.recordLayout.getVisibility());
        // The record list is also saved to preferences as JSON.
        assertEquals(App.instance.gson.toJson(search.recordAdapter.items), Storage.prefs().getString("", null));

        List<String> words = new ArrayList<>();
        for (int i = 0; i < 30; i++) words.add("k" + i);
        WordCallback callback = new WordCallback(search);
        // Opcodes 24, 25 and 26 each feed the same 30 words to the adapter through the callback.
        run(callback, words, 24);
        run(callback, words, 25);
        run(callback, words, 26);
        assertEquals(70, search.adapter.items.size());

    }
}
