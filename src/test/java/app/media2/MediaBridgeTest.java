/*
 * Robolectric tests that build MediaBridge with different constructor arguments, each giving it
 * one role, and then check that role. The roles include event encoding, listener dispatch, text
 * editing, insets merging, manifest filtering, a grouped LRU map, request property snapshots,
 * servlet config, view bounds checks, view record storage, an RTSP client, logging, span lookup, a
 * queue, event forwarding, decode callbacks and GHASH. Several tests read or replace the untyped
 * primary and secondary fields directly to see or set internal state. The idle helper runs all
 * work posted to the main looper so that tests can check anything MediaBridge handed to a Handler.
 */
package app.media2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.View;
import android.view.WindowInsets;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bitmap.BitmapHolder;
import bitmap.MarkableInputStream;
import collect.ListBuilder;
import constraint.ConstraintSetData;
import datasource.BaseSourceFactory;
import datasource.ContextDataSource;
import datasource.DataSource;
import emoji.SpanEditableFactory;
import encoding.EncodeOptions;
import encoding.FileEncoder;
import playback.SessionHeader;
import forwarding.DecoderStats;
import forwarding.EventHolder;
import forwarding.WindowHolder;
import common.HandlerEventExecutor;
import insets.InsetsLayout;
import mediasource.MediaPeriodId;
import mediasource.MediaSourceListener;
import metadata.EventMessage;
import parsing.ManifestParser;
import playlist.MediaPlaylist;
import playlist.MultivariantPlaylist;
import playlist.ParserFactory;
import pool.PoolKey;
import queue.QueueNode;
import recycler.BoundsCallback;
import recycler.FullSpanItem;
import recycler.ItemHolder;
import resource.ResourceHandle;
import rtsp.MediaDescription;
import rtsp.MediaPeriodHost;
import rtsp.ResponseHeaders;
import rtsp.RtspMessage;
import rtsp.RtspSession;
import rtsp.SessionDescription;
import rtsp.SessionTiming;
import servlet.HolderBase;
import servlet.ServletEntry;
import streams.ExceptionCapture;
import support.ItemInfo;
import support.ParserException;
import web.WebContext;

@RunWith(RobolectricTestRunner.class)
public class MediaBridgeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void encodeEventWritesSchemeValueTimesAndData() {
        byte[] out = new MediaBridge(4).encodeEvent(new EventMessage("s", null, 1000, 7, new byte[]{1, 2}));
        // The layout is: scheme, a zero byte, a zero byte for the null value, then 1000 (0x03E8)
        // and 7 each as eight big-endian bytes in argument order, then the message data.
        assertArrayEquals(new byte[]{'s', 0, 0, 0, 0, 0, 0, 0, 0, 3, (byte) 0xe8, 0, 0, 0, 0, 0, 0, 0, 7, 1, 2}, out);
    }

    @Test
    public void notifyDisabledPostsToListener() {
        List<Object> got = new ArrayList<>();
        DecoderStats stats = new DecoderStats();
        new MediaBridge(new Handler(Looper.getMainLooper()), got::add).notifyDisabled(stats);
        // The call only posts to the handler, so nothing arrives until the looper runs.
        assertTrue(got.isEmpty());
        idle();
        assertEquals(Collections.singletonList(stats), got);
        // With a null handler and a null listener the call returns without throwing.
        new MediaBridge((Handler) null, (events.AudioListener) null).notifyDisabled(stats);
    }

    @Test
    public void editTextGetsWatcherAndSharedEditableFactory() {
        EditText a = new EditText(context), b = new EditText(context);
        MediaBridge bridge = new MediaBridge(a);
        new MediaBridge(b);
        // Constructing on an EditText registers secondary as a text watcher.
        assertTrue(shadowOf(a).getWatchers().contains(bridge.secondary));
        Object factory = ReflectionHelpers.getField(a, "mEditableFactory");
        assertTrue(factory instanceof SpanEditableFactory);
        // Both EditTexts get the same SpanEditableFactory instance, so the factory is shared, not
        // made per view.
        assertSame(factory, ReflectionHelpers.getField(b, "mEditableFactory"));
    }

    /**
     * Removes only the top system inset and passes the left, right and bottom insets through
     * unchanged.
     */
    static class TopEater extends View {
        TopEater(Context c) {
            super(c);
        }

        @Override
        public WindowInsets onApplyWindowInsets(WindowInsets in) {
            return in.replaceSystemWindowInsets(in.getSystemWindowInsetLeft(), 0,
                    in.getSystemWindowInsetRight(), in.getSystemWindowInsetBottom());
        }
    }

    @Test
    public void insetsKeepSmallestOfChildren() {
        InsetsLayout layout = new InsetsLayout(context);
        layout.addView(new TopEater(context));
        layout.addView(new View(context));
        WindowInsets in = new WindowInsets.Builder()
                .setSystemWindowInsets(android.graphics.Insets.of(0, 48, 0, 96)).build();
        WindowInsets out = layout.dispatchApplyWindowInsets(in);
        // One child removes the top inset and the other keeps all of it. The merged result takes
        // the smallest per side: top 0 and bottom 96.
        assertEquals(0, out.getSystemWindowInsetTop());
        assertEquals(96, out.getSystemWindowInsetBottom());
        // Already-consumed insets are returned still consumed.
        assertTrue(layout.dispatchApplyWindowInsets(WindowInsets.CONSUMED).isConsumed());
    }

    /**
     * copy records whatever stream keys it is given, so a test can see which keys a filtering
     * parser applied.
     */
    static class Manifest implements manifest.FilterableManifest {
        final List keys;

        Manifest(List keys) {
            this.keys = keys;
        }

        public Object copy(List streamKeys) {
            return new Manifest(streamKeys);
        }
    }

    @Test
    public void filteringParsersCopyManifestByKeys() throws IOException {
        ManifestParser inner = (uri, in) -> new Manifest(null);
        ParserFactory factory = new ParserFactory() {
            public ManifestParser createParser() {
                return inner;
            }

            public ManifestParser createMediaParser(MultivariantPlaylist m, MediaPlaylist p) {
                return inner;
            }
        };
        List<String> keys = Collections.singletonList("k1");
        // Parsers from the factory are wrapped, so the manifest they return is copied with the
        // given keys.
        assertEquals(keys, ((Manifest) new MediaBridge(factory, keys, 0).createParser().parse(Uri.EMPTY, null)).keys);
        assertEquals(keys, ((Manifest) new MediaBridge(factory, keys, 0).createMediaParser(null, null)
                .parse(Uri.EMPTY, null)).keys);
        // With null keys the inner manifest's keys stay null.
        assertNull(((Manifest) new MediaBridge(inner, null, 13).parse(Uri.EMPTY, null)).keys);
    }

    /**
     * Counts offer calls, so the test can see when the map gives a key back for reuse.
     */
    static class Key implements PoolKey {
        final String name;
        int offers;

        Key(String name) {
            this.name = name;
        }

        public void offer() {
            offers++;
        }

        public String toString() {
            return name;
        }
    }

    @Test
    public void groupedLruMovesUsedKeysToFront() {
        MediaBridge map = new MediaBridge(16);
        // Removing from an empty map returns null instead of throwing.
        assertNull(map.removeLast());
        Key k1 = new Key("k1"), k2 = new Key("k2");
        map.put(k1, "a");
        map.put(k1, "b");
        map.put(k2, "c");
        // The second put with an already-known key offers that key back once.
        assertEquals(1, k1.offers);
        // get returns the most recently added value of the group, offers the key again, and makes
        // the group most recently used.
        assertEquals("b", map.get(k1));
        assertEquals(2, k1.offers);
        // After k1 was used, k2's group is the least recently used, so its "c" comes out first and
        // k2 is offered once its group empties.
        assertEquals("c", map.removeLast());
        assertEquals("a", map.removeLast());
        assertEquals(1, k2.offers);
        // A missing key returns null but leaves an empty group at the front, which is why k3 shows
        // up with count 0 below.
        assertNull(map.get(new Key("k3")));
        // The separators are blank, so toString runs the entries together and cuts the last two characters.
        assertEquals("{k3:0{k1", map.toString());
    }

    @Test
    public void dataSourceWrapsUpstreamWithAppContext() {
        DataSource upstream = new DataSource() {
        };
        BaseSourceFactory factory = new BaseSourceFactory() {
            public DataSource createDataSource() {
                return upstream;
            }
        };
        ContextDataSource source = (ContextDataSource) new MediaBridge(
                Robolectric.buildActivity(Activity.class).get(), factory).createDataSource();
        // The data source keeps the application context, not the activity it was built from,
        // together with the factory's upstream source.
        assertSame(context, source.context);
        assertSame(upstream, source.upstream);
    }

    @Test
    public void requestPropertiesSnapshotIsCachedAndFrozen() {
        MediaBridge props = new MediaBridge(18);
        HashMap<String, String> in = new HashMap<>();
        in.put("User-Agent", "x");
        props.setAll(in);
        Map snap = props.snapshot();
        assertEquals(in, snap);
        // A second snapshot with no change in between returns the same cached map.
        assertSame(snap, props.snapshot());
        assertThrows(UnsupportedOperationException.class, () -> snap.put("a", "b"));
        props.setAll(new HashMap());
        // setAll drops the cached snapshot, so the next snapshot shows the new empty contents.
        assertTrue(props.snapshot().isEmpty());
    }

    @Test
    public void servletConfigReadsHolder() {
        ServletEntry entry = new ServletEntry("default");
        WebContext web = new WebContext() {
        };
        entry.servletHandler = new HolderBase.ServletHandler(web);
        MediaBridge config = new MediaBridge(entry);
        // With no init parameters, lookups give null and an empty enumeration.
        assertNull(config.getInitParameter("dirAllowed"));
        assertFalse(config.getInitParameterNames().hasMoreElements());
        entry.initParams = new HashMap<>(Collections.singletonMap("dirAllowed", "false"));
        // Parameters set on the entry after the config was created are visible, so the config
        // reads the entry on each call.
        assertEquals("false", config.getInitParameter("dirAllowed"));
        assertEquals(Collections.singletonList("dirAllowed"), Collections.list(config.getInitParameterNames()));
        assertSame(web, config.getServletContext());
        assertEquals("default", config.getServletName());
    }

    @Test
    public void boundsCheckFindsVisibleViews() {
        View a = new View(context), b = new View(context);
        a.layout(0, 0, 300, 10);
        b.layout(900, 0, 1100, 10);
        MediaBridge check = new MediaBridge(new BoundsCallback() {
            public int getParentStart() {
                return 0;
            }

            public int getParentEnd() {
                return 1000;
            }

            public View getChildAt(int i) {
                return i == 0 ? a : b;
            }

            public int getChildStart(View v) {
                return v.getLeft();
            }

            public int getChildEnd(View v) {
                return v.getRight();
            }
        });
        // a (0 to 300) lies within the parent's 0 to 1000, while b (900 to 1100) runs past the
        // end.
        assertTrue(check.isViewFullyVisible(a));
        assertFalse(check.isViewFullyVisible(b));
        // Scanning from 0 toward 2 returns a. Starting from 1 returns b.
        assertSame(a, check.findBoundedView(0, 2, 0x6003, 0x140));
        assertSame(b, check.findBoundedView(1, 2, 0x6003, 0x140));
        // Scanning down from 1 with a zero first mask still returns a through the second mask
        // alone.
        assertSame(a, check.findBoundedView(1, -1, 0, 0x140));
        // With a zero second mask nothing is returned, even over the range that returned b before.
        assertNull(check.findBoundedView(1, 2, 0x6003, 0));
    }

    @Test
    public void viewInfoStoreRecordsAndReleases() {
        MediaBridge store = new MediaBridge(23);
        ItemHolder h = new ItemHolder() {
        };
        ItemInfo info = new ItemInfo();
        store.addToPostLayout(h, info);
        // Asking with flag 4 returns null for this record. Flag 8 returns info and removes it, so
        // a repeated call returns null.
        assertNull(store.popFromLayoutStep(h, 4));
        assertSame(info, store.popFromLayoutStep(h, 8));
        assertNull(store.popFromLayoutStep(h, 8));
        store.addToPostLayout(h, info);
        // Flag 9 is rejected with IllegalArgumentException instead of being looked up.
        assertThrows(IllegalArgumentException.class, () -> store.popFromLayoutStep(h, 9));
        store.removeFromDisappeared(h);
        ((arrays.LongKeyArray) store.secondary).put(5, h);
        // removeHolder clears the holder from the long-keyed array as well as from the record
        // store.
        store.removeHolder(h);
        assertEquals(0, ((arrays.LongKeyArray) store.secondary).size());
        assertNull(store.popFromLayoutStep(h, 8));
    }

    /**
     * Reads the method number stored first in the most recently sent request, or 0 if nothing has
     * been sent.
     */
    private static int lastMethod(RtspSession s) {
        List<Object[]> sent = s.messageSender.requests;
        return sent.isEmpty() ? 0 : (Integer) sent.get(sent.size() - 1)[0];
    }

    @Test
    public void rtspOptionsThenDescribe() {
        RtspMessage player = new RtspMessage(null);
        RtspSession session = new RtspSession(Uri.parse("rtsp://127.0.0.1/s"), player);
        MediaBridge client = new MediaBridge(session);
        // When the response lists only 4, no request follows and the player gets an error with an
        // empty message.
        client.onOptionsResponse(new RtspMessage(new ListBuilder().add(4).build()));
        assertEquals("", player.errorMessage);
        assertEquals(0, lastMethod(session));
        client.onOptionsResponse(new RtspMessage(new ListBuilder().add(4).add(2).build()));
        // Adding 2 to the list makes the client send a request with method 2.
        assertEquals(2, lastMethod(session));
        SessionDescription sdp = new SessionDescription();
        sdp.mediaDescriptions.add(new MediaDescription("h264"));
        sdp.attributes.put("", "npt=x-30");
        // A range attribute whose start cannot be parsed makes DESCRIBE fail with a
        // ParserException.
        client.onDescribeResponse(new MediaBridge(new ResponseHeaders(), sdp, 27));
        assertTrue(player.error instanceof ParserException);
        // Every accepted encoding name is blank, so no track is playable and DESCRIBE ends in an error.
        sdp.attributes.put("", "npt=now-");
        // With a parsable open-ended range the error is cleared, yet no tracks reach the player
        // and the timeline stays unchanged.
        client.onDescribeResponse(new MediaBridge(new ResponseHeaders(), sdp, 27));
        assertNull(player.error);
        assertNull(player.tracks);
        assertFalse(session.hasUpdatedTimeline);
    }

    @Test
    public void rtspSetupPlayPause() throws Exception {
        RtspMessage player = new RtspMessage(null);
        RtspSession session = new RtspSession(Uri.parse("rtsp://127.0.0.1/s"), player);
        session.pendingSetups.add(Uri.parse("rtsp://127.0.0.1/s/t1"));
        MediaBridge client = new MediaBridge(session);
        // A SETUP response is refused until rtspState is 0.
        assertThrows(IllegalStateException.class, () -> client.onSetupResponse(new RtspMessage(null)));
        session.rtspState = 0;
        // The response moves the state to 1, stores the session id, and sends a request with
        // method 10.
        client.onSetupResponse(new RtspMessage(new SessionHeader("1234", 60000)));
        assertEquals(1, session.rtspState);
        assertEquals("1234", session.sessionId);
        assertEquals(10, lastMethod(session));
        // A PAUSE response before PLAY is refused.
        assertThrows(IllegalStateException.class, client::onPauseResponse);
        MediaBridge play = new MediaBridge(new SessionTiming(5000, 30000), new ListBuilder().build());
        client.onPlayResponse(play);
        client.onPlayResponse(play);
        // Two PLAY responses leave the state at 2. The 5000 ms start reaches the player as
        // 5,000,000 µs.
        assertEquals(2, session.rtspState);
        assertEquals(5_000_000, player.startPositionUs);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(4, lastMethod(session));
        // After 30 simulated seconds exactly one request with method 4 has been sent, so the
        // repeated PLAY response did not schedule a second one.
        assertEquals(2, session.messageSender.requests.size());
        client.onOptionsResponse(new RtspMessage(new ListBuilder().add(4).build()));
        // Once playing, an options reply listing only 4 no longer reports an error.
        assertNull(player.errorMessage);
        session.pendingSeekPositionUs = 12_000_000;
        session.pausePending = true;
        // With a pending pause and a pending seek of 12,000,000 µs, the response returns the state
        // to 1, clears the flag, and sends method 6 with 12000 ms.
        client.onPauseResponse();
        assertEquals(1, session.rtspState);
        assertFalse(session.pausePending);
        Object[] last = session.messageSender.requests.get(2);
        assertEquals(Arrays.asList(6, 12000L), Arrays.asList(last[0], last[3]));
    }

    @Test
    public void loggerSendsToEverySink() {
        MediaBridge logger = new MediaBridge(0);
        List<String> lines = new ArrayList<>();
        ((List<LogSink>) logger.secondary).add((p, tag, msg) -> lines.add(p + "|" + tag + "|" + msg));
        ((List<LogSink>) logger.secondary).add((p, tag, msg) -> lines.add("2nd"));
        // Every sink gets each message. An array is formatted by its elements at priority 3, with
        // a null tag because no tag is set.
        logger.debug(new int[]{1, 2});
        assertEquals(Arrays.asList("3|null|[1, 2]", "2nd"), lines);
        ((ThreadLocal<String>) logger.primary).set("T");
        // The format arguments are applied, the throwable's trace text is appended with no
        // separator, and the thread-local tag "T" is used at priority 6.
        logger.error(new IOException("x"), "failed %d", 3);
        assertTrue(lines.get(2).startsWith("6|T|failed 3java.io.IOException: x"));
        logger.debug("");
        // The tag is back to null after one use, and an empty message stays empty.
        assertEquals("3|null|", lines.get(4));
        logger.emit("T", 6, null, new IOException("y"));
        // With a null message, emit logs the throwable text alone.
        assertTrue(lines.get(6).startsWith("6|T|java.io.IOException: y"));
        assertThrows(NullPointerException.class, () -> logger.error(null, null));
    }

    @Test
    public void staggeredSpanLookupShiftsArray() {
        MediaBridge spans = new MediaBridge(0, true);
        // An empty lookup has nothing to invalidate and returns -1. Removal on it does nothing.
        assertEquals(-1, spans.invalidateAfter(0));
        spans.offsetForRemoval(0, 1);
        spans.ensureSize(4);
        int[] data = (int[]) spans.primary;
        // Asking for size 4 allocates 11 slots.
        assertEquals(11, data.length);
        for (int i = 0; i < data.length; i++) {
            data[i] = i;
        }
        FullSpanItem at1 = new FullSpanItem(1), at5 = new FullSpanItem(5);
        spans.secondary = new ArrayList<>(Arrays.asList(at1, at5));
        spans.offsetForRemoval(1, 2);
        // Removing 2 items at 1 shifts later entries left by 2 and fills the tail with -1. The
        // item inside the range is dropped and the one at 5 moves to 3.
        assertArrayEquals(new int[]{0, 3, 4, 5, 6, 7, 8, 9, 10, -1, -1}, (int[]) spans.primary);
        assertEquals(Collections.singletonList(at5), spans.secondary);
        assertEquals(3, at5.position);
        spans.offsetForAddition(1, 1);
        // Adding 1 at 1 shifts entries right, puts -1 in the gap, drops the last entry, and moves
        // the item from 3 to 4.
        assertArrayEquals(new int[]{0, -1, 3, 4, 5, 6, 7, 8, 9, 10, -1}, (int[]) spans.primary);
        assertEquals(4, at5.position);
        at5.position = 6;
        // With the item at 6, slots 3 through 6 are reset to -1 and 7, one past the item, is
        // returned.
        assertEquals(7, spans.invalidateAfter(3));
        assertArrayEquals(new int[]{0, -1, 3, -1, -1, -1, -1, 8, 9, 10, -1}, (int[]) spans.primary);
        // With no item past 8, the array length 11 is returned.
        assertEquals(11, spans.invalidateAfter(8));
        spans.ensureSize(11);
        // A request reaching the current length 11 doubles the array to 22.
        assertEquals(22, ((int[]) spans.primary).length);
        spans.clearSpans();
        assertNull(spans.secondary);
        MediaBridge grid = new MediaBridge(20);
        ((SparseIntArray) grid.primary).put(3, 1);
        grid.clearSpanIndexCache();
        // clearSpanIndexCache empties the grid's SparseIntArray cache.
        assertEquals(0, ((SparseIntArray) grid.primary).size());
    }

    @Test
    public void pendingQueueIsFifo() throws InterruptedException {
        MediaBridge queue = new MediaBridge(0, true);
        QueueNode a = new QueueNode("a"), b = new QueueNode("b");
        queue.enqueue(a);
        queue.enqueue(b);
        assertSame(a, queue.poll());
        assertSame(b, queue.pollWithTimeout());
        // Once drained, poll returns null instead of waiting.
        assertNull(queue.poll());
        queue.primary = a;
        // Setting primary directly leaves the queue in a state that enqueue refuses.
        assertThrows(IllegalStateException.class, () -> queue.enqueue(b));
    }

    @Test
    public void eventsForwardedWithRemappedIds() {
        List<Object[]> calls = new ArrayList<>();
        MediaSourceListener down = (MediaSourceListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{MediaSourceListener.class}, (o, m, args) -> calls.add(args) ? null : null);
        WindowHolder holder = new WindowHolder("A");
        holder.windowIndexOffset = 2;
        // Only ids with 5 are active, so events whose id carries 5 are forwarded and one with 6 is
        // dropped.
        holder.activeIds.add(new MediaPeriodId("x", 5));
        MediaBridge fwd = new MediaBridge(holder,
                new EventHolder(new HandlerEventExecutor(new Handler(Looper.getMainLooper())), down), 0);
        fwd.onLoadStarted(0, new MediaPeriodId("p0", 5), null, null);
        fwd.onDrmKeysLoaded(1, new MediaPeriodId("p0", 6));
        fwd.onDrmSessionAcquired(3, null, 4);
        idle();
        assertEquals(2, calls.size());
        // Window 0 is shifted by the offset 2, and the period uid is paired with the holder's "A".
        assertEquals(2, calls.get(0)[0]);
        assertEquals(Pair.create("A", "p0"), ((MediaPeriodId) calls.get(0)[1]).periodUid);
        // The DRM call's window 3 becomes 5, the null id passes through, and 4 is unchanged. The
        // keys-loaded call never arrived.
        assertEquals(Arrays.asList(5, null, 4), Arrays.asList(calls.get(1)));
    }

    @Test
    public void decodeCallbacksAndDrawableEncoder() throws IOException {
        MarkableInputStream stream = new MarkableInputStream(new ByteArrayInputStream(new byte[0]), new byte[64]);
        ExceptionCapture capture = new ExceptionCapture(new ByteArrayInputStream(new byte[0]));
        MediaBridge callbacks = new MediaBridge(stream, capture, 0);
        callbacks.onObtainBounds();
        // onObtainBounds sets the mark limit to the stream's 64-byte buffer length.
        assertEquals(64, stream.markLimit);
        List<Bitmap> pooled = new ArrayList<>();
        Bitmap bmp = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        callbacks.onDecodeComplete(pooled::add, bmp);
        // Without a captured exception the bitmap is kept, not returned to the pool.
        assertTrue(pooled.isEmpty());
        capture.exception = new IOException("bad");
        assertThrows(IOException.class, () -> callbacks.onDecodeComplete(pooled::add, bmp));
        // With a captured exception the bitmap goes back to the pool before the IOException is
        // rethrown.
        assertEquals(Collections.singletonList(bmp), pooled);
        List<Object> encoded = new ArrayList<>();
        MediaBridge encoder = new MediaBridge(null, new FileEncoder() {
            public boolean encode(Object data, File file, EncodeOptions options) {
                return encoded.add(((BitmapHolder) data).get());
            }

            public int getEncodeStrategy(EncodeOptions options) {
                return 1;
            }
        }, 0);
        ResourceHandle drawable = (ResourceHandle) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ResourceHandle.class}, (o, m, a) -> new BitmapDrawable(context.getResources(), bmp));
        assertTrue(encoder.encode(drawable, new File("x"), new EncodeOptions()));
        // encode gets the drawable from the resource, wraps its bitmap in a BitmapHolder, and
        // passes that to the inner encoder.
        assertEquals(Collections.singletonList(bmp), encoded);
        assertEquals(1, encoder.getEncodeStrategy(null));
    }

    @Test
    public void ghashShiftsThroughTable() {
        long[][] table = new long[256][2];
        // Only row 7 is non-zero, so the one non-zero byte 7 at the end of the block picks the
        // whole result.
        table[7] = new long[]{0x0100000000000000L, 0};
        byte[] block = new byte[16];
        block[15] = 7;
        new MediaBridge(null, table, 0).multiply(block);
        byte[] expected = new byte[16];
        expected[15] = 1;
        // The result is a single 1 at index 15 and zeros everywhere else.
        assertArrayEquals(expected, block);
    }

    @Test
    public void constraintSetStoredUnderBlankIdAttribute() throws Exception {
        XmlPullParser xp = Xml.newPullParser();
        xp.setInput(new StringReader("<S a=\"@+id/end\"><C/></S>"));
        xp.next();
        // The proxy answers every attribute-name query with an empty string and forwards all other
        // calls to a real parser positioned on the S element.
        XmlResourceParser parser = (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{XmlResourceParser.class}, (o, m, args) -> m.getName().equals("getAttributeName") ? ""
                        : XmlPullParser.class.getMethod(m.getName(), m.getParameterTypes()).invoke(xp, args));
        SparseArray<ConstraintSetData> sets = new SparseArray<>();
        new MediaBridge(null, sets, 0).loadConstraintSet(context, parser);
        assertEquals(1, sets.size());
        // One set is stored even though no attribute name matched, and the C child adds no
        // constraints to it.
        assertTrue(sets.valueAt(0).constraints.isEmpty());
    }

    @Test
    public void extractorOutputUsesOneSinkAndPostsReady() {
        extractor.TrackSink sink = (extractor.TrackSink) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{extractor.TrackSink.class}, (o, m, a) -> null);
        MediaPeriodHost host = new MediaPeriodHost(new Handler(Looper.getMainLooper()));
        MediaBridge output = new MediaBridge(sink, host, 0);
        assertSame(sink, output.track(0, 1));
        // Every track id and type gets the same sink.
        assertSame(sink, output.track(3, 2));
        output.onReady();
        // onReady posts the host's preparation to the handler, so it only happens once the looper
        // runs.
        assertFalse(host.prepared);
        idle();
        assertTrue(host.prepared);
    }

    @Test
    public void countRowsIncludesPartRow() {
        assertEquals(2, MediaBridge.countRows(5, 3));
        // Rows round up: 5 items in rows of 3 need 2 rows, and 6 also need 2.
        assertEquals(2, MediaBridge.countRows(6, 3));
    }

    @Test
    public void toastErrorTextAndProgressDialog() {
        MediaBridge.showToastRes(0);
        // Resource id 0 shows no toast.
        assertNull(ShadowToast.getLatestToast());
        MediaBridge.showToastRes(com.xhfy.live.R.string.app_name);
        assertEquals("Live", ShadowToast.getTextOfLatestToast());
        android.widget.Toast shown = ShadowToast.getLatestToast();
        MediaBridge.showToast("");
        // Showing an empty string cancels the toast currently shown.
        assertTrue(shadowOf(shown).isCancelled());
        assertEquals("Live", MediaBridge.errorMessage(com.xhfy.live.R.string.app_name, new Exception()));
        // errorMessage appends the exception message straight after the resource text, and adds
        // nothing when the message is null.
        assertEquals("Liveboom", MediaBridge.errorMessage(com.xhfy.live.R.string.app_name, new Exception("boom")));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediaBridge.showProgress(activity);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof ui.AppDialog && first.isShowing());
        MediaBridge.showProgress(activity);
        // A second showProgress dismisses the dialog already showing before showing a new one.
        assertFalse(first.isShowing());
        MediaBridge.dismissProgress();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
