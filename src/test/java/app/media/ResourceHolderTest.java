/*
 * Robolectric tests that use ResourceHolder in many separate roles and check the result of each.
 * Each test either calls a role-specific constructor or fills the first, second and number fields
 * by hand, then calls that role's methods. The roles are: deleting a database with its journal,
 * reading color state lists, building a map from pairs, starting a local server on a free port,
 * sending load events to listeners, building RTSP requests, probing a FLAC-style byte stream for
 * seek points, floor lookup in a SparseArray, running schema migrations, and creating a DASH chunk
 * source. No test shares a holder or any other state with another.
 */
package app.media;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;


import com.fongmi.android.tv.db.AppDatabase_Impl;
import com.github.catvod.utils.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;

import java.io.*;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

import app.data.DatabaseDelegate;
import app.events.*;
import app.events.EventListener;
import app.migrate.SchemaStep;
import app.model.CheckResult;
import app.model.ParsingException;
import app.room.RoomConfig;
import app.sample.SampleHolder;
import app.seek.*;
import app.segment.SegmentSource;
import app.server.LocalServer;
import app.source.TransferObserver;
import app.sql.Database;
import app.stream.*;

@RunWith(RobolectricTestRunner.class)
public class ResourceHolderTest {
    @Test
    public void deletesDatabaseFilesButSkipsBlankPaths() throws Exception {
        // The sibling file named with the "-journal" suffix lets the test check that
        // deleteDatabaseFile also removes companion files, not just the path it is given.
        File db = File.createTempFile("app", ".db"), journal = new File(db + "-journal");
        assertTrue(journal.createNewFile());
        // A whitespace-only path must be ignored without throwing. Only the real path's files are
        // checked afterwards.
        ResourceHolder.deleteDatabaseFile("   ");
        ResourceHolder.deleteDatabaseFile(db.getPath());
        assertFalse(db.exists() || journal.exists());
    }

    @Test
    public void colorResourceIsRefusedByItsBlankTagNames() {
        Context c = RuntimeEnvironment.getApplication();
        // Parsing a real platform color list ends in XmlPullParserException, so inflateColor
        // accepts none of that resource's tags.
        assertThrows(XmlPullParserException.class, () -> ResourceHolder.inflateColor(c.getResources(), android.R.color.primary_text_dark, null));
        // A multi-state list loaded from resources counts as stateful. A single-color list made by
        // valueOf does not.
        assertTrue(new ResourceHolder(null, c.getResources().getColorStateList(android.R.color.primary_text_dark, null), 0).hasStatefulColor());
        assertFalse(new ResourceHolder(null, ColorStateList.valueOf(1), 0).hasStatefulColor());
    }

    @Test
    public void buildsMapsAndRefusesNullOrRepeatedKeys() {
        ResourceHolder b = new ResourceHolder(1, 0);
        // Pairs keep insertion order, as the expected "{a=1, b=2}" string shows.
        b.putPair("a", 1);
        b.putPair("b", 2);
        assertEquals("{a=1, b=2}", b.buildMap().toString());
        // A null key is rejected as soon as it is put, not later at build time.
        assertThrows(NullPointerException.class, () -> b.putPair(null, 3));
        // A repeated key is accepted by putPair. It only fails when buildMap runs, with
        // IllegalArgumentException.
        b.putPair("a", 3);
        assertThrows(IllegalArgumentException.class, b::buildMap);
    }

    @Test
    public void localServerMovesPastABusyPortAndServesABuiltUrl() throws Exception {
        int port = 9900;
        ServerSocket busy = null;
        // Scans up from 9900 until a bind succeeds, so busy holds the first free port and keeps it
        // occupied while the holder starts.
        while (busy == null) try { busy = new ServerSocket(port); } catch (IOException e) { port++; }
        ResourceHolder h = new ResourceHolder(port, 8);
        // With the requested port taken, ensureStarted must settle on a higher port, which it
        // records in number.
        h.ensureStarted();
        busy.close();
        assertTrue(h.number > port);
        // buildIndexedKey joins Address.local(), the bound port and the index with no separator.
        // For example, port 9901 and index 3 give the local address followed by "99013".
        assertEquals(Address.local() + h.number + "3", h.buildIndexedKey(3));
        // the blank scheme and host are the test's; the built key gives the port and path
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + h.buildPathKey("/x")).openConnection();
        // The server answers 200 and keeps the raw request line it received, so the path from
        // buildPathKey can be checked exactly.
        assertEquals(200, c.getResponseCode());
        assertEquals("GET /x HTTP/1.1", ((LocalServer) h.second).lastRequest);
        ((LocalServer) h.second).stop();
        // 9998 ends up occupied either by this socket or by whatever made the bind fail. The
        // assertions below hold in both cases.
        try { busy = new ServerSocket(9998); } catch (IOException e) { busy = null; }
        ResourceHolder last = new ResourceHolder(9998, 8);
        last.ensureStarted();
        if (busy != null) busy.close();
        // The search moves one port past the busy 9998 to 9999. second stays null, so no server
        // object is stored for that last port.
        assertEquals(9999, last.number);
        assertNull(last.second);
    }

    @Test
    public void sendsLoadEventsToEachListener() {
        List<String> got = new ArrayList<>();
        // Each callback appends a short token built from the fields it receives, so one list
        // comparison checks both the routing and the values passed.
        EventListener l = new EventListener() {
            public void onLoadStarted(int w, PeriodKey p, LoadInfo i, LoadData d) { got.add("start" + w + d.dataType); }
            public void onLoadCompleted(int w, PeriodKey p, LoadInfo i, LoadData d) { got.add("done" + d.startMs); }
            public void onLoadCanceled(int w, PeriodKey p, LoadInfo i, LoadData d) { got.add("cancel"); }
            public void onLoadError(int w, PeriodKey p, LoadInfo i, LoadData d, IOException e, boolean c) { got.add("error" + d.trackType + (d.endMs == -9223372036854775807L)); }
            public void onDownstreamFormatChanged(int w, PeriodKey p, LoadData d) { got.add("format" + d.trackType + d.startMs); }
            public void onUpstreamDiscarded(int w, PeriodKey p, LoadData d) { got.add("discard" + (p != null)); }
        };
        CopyOnWriteArrayList<ListenerEntry> list = new CopyOnWriteArrayList<>(List.of(new ListenerEntry(new Handler(Looper.getMainLooper()), l)));
        // The PeriodKey given here is the holder's own. The discard event below gets a non-null
        // key even though notifyCompletion is passed null.
        ResourceHolder h = new ResourceHolder(list, 3, new PeriodKey());
        LoadInfo info = new LoadInfo();
        // onError reaches onLoadStarted with window index 3 and data type 1, giving "start31".
        h.onError(info, 1);
        // The 2,000,000 argument arrives as startMs 2000, so the value is divided by 1000 on the
        // way to onLoadCompleted.
        h.onPrepared(info, 1, 2, null, 0, null, 2_000_000, 0);
        h.notifyDownloadCompleted(info, 1, 2, null, 0, null, 0, 0);
        // onLoadError reports track type -1 and an endMs equal to the constant spelled out in the
        // listener.
        h.onLoadError(info, 1, new IOException(), false);
        // reportCancelled turns into a format-changed event with track type 2 and 1,500,000 scaled
        // to startMs 1500, not into a cancel event.
        h.reportCancelled(2, null, 1, null, 1_500_000);
        h.notifyCompletion(null);
        assertEquals(List.of("start31", "done2000", "cancel", "error-1true", "format21500", "discardtrue"), got);
    }

    @Test
    public void rtspRequestsStopAtTheBlankCSeqName() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Everything a request would write goes to out through the MessageChannel, which lets the
        // last assertion prove nothing was sent.
        StreamClient client = new StreamClient(new MessageChannel(out), "UA");
        ResourceHolder h = new ResourceHolder();
        h.second = client;
        Uri uri = Uri.parse("rtsp://h/s");
        // The first request gets CSeq "0", the client's user agent, the given session id, and the
        // extra header copied unchanged.
        StreamRequest r = h.createRequest(2, "S1", Map.of("Accept", "x"), uri);
        assertEquals(Arrays.asList("0", "UA", "S1", "x"), Arrays.asList(r.headers.get("CSeq"), r.headers.get("User-Agent"), r.headers.get("Session"), r.headers.get("Accept")));
        client.auth = new AuthInfo(9);
        client.credentials = new String[]{"u", "p"};
        // Once auth info and credentials are set, the built request has no entry under the empty
        // header name. The client records an error whose cause is a ParsingException.
        assertNull(h.createRequest(2, null, Map.of(), uri).headers.get(""));
        assertTrue(client.error.getCause() instanceof ParsingException);
        assertThrows(NullPointerException.class, h::refreshEntries);
        // sendRequest fails while parsing a number, before any bytes reach out.
        assertThrows(NumberFormatException.class, () -> h.sendRequest(uri, "S1"));
        assertEquals(0, out.size());
    }

    /**
     * Writes a six-byte frame header at the given offset into d. The first two bytes match the
     * 0xFFF8 put in h.number below, and the fifth byte carries the frame number.
     */
    private static void frame(byte[] d, int at, int number) {
        byte[] f = {(byte) 0xFF, (byte) 0xF8, (byte) 0xC9, 0x18, (byte) number, 0};
        // The last byte is a CRC-8 over the first five bytes. It starts at zero, processes each
        // bit MSB first, and XORs 7 whenever the top bit shifts out.
        for (int i = 0; i < 5; i++) {
            f[5] ^= f[i];
            for (int j = 0; j < 8; j++) f[5] = (byte) ((f[5] & 0x80) != 0 ? f[5] << 1 ^ 7 : f[5] << 1);
        }
        System.arraycopy(f, 0, d, at, 6);
    }

    @Test
    public void flacSearchStepFindsOverOrUnderEstimates() {
        byte[] d = new byte[20000];
        frame(d, 5000, 1);
        frame(d, 9800, 2);
        // These two bytes alone look like the start of a frame but have no valid checksum. They
        // are a decoy the search must pass over.
        d[7000] = (byte) 0xFF;
        d[7001] = (byte) 0xF8;
        ResourceHolder h = new ResourceHolder();
        h.first = new StreamInfo(10, 4096, 2, 16, 1_000_000);
        h.second = new SampleHolder();
        h.number = 0xFFF8;
        // Each row is target, expected timestamp, result type, byte position. Target 100 lies
        // before frame 1's 4096, giving type -1 at the input's start 4000. Target 6000 gives type
        // 0 at the frame at 5000. Target 9000 gives type -2 at 9800 with timestamp 8192, skipping
        // the decoy at 7000.
        long[][] want = {{6000, -9223372036854775807L, 0, 5000}, {9000, 8192, -2, 9800}, {100, 4096, -1, 4000}};
        for (long[] w : want) {
            // A fresh input starting at 4000 is made for every probe, so no row depends on the
            // position an earlier probe left behind.
            SeekResult r = h.probeRange(new PeekableInput(d, 4000), w[0]);
            assertArrayEquals(w, new long[]{w[0], r.timestamp, r.type, r.bytePosition});
        }
    }

    @Test
    public void floorLookupMovesBothWays() {
        SparseArray<Object> spans = new SparseArray<>();
        spans.put(0, "A");
        spans.put(10, "B");
        spans.put(20, "C");
        ResourceHolder h = new ResourceHolder(spans, -1, null);
        // Keys 0, 10 and 20 give B for 15 and C for 25. -5 falls back to the first entry A, and 5
        // floors to A.
        assertEquals("BCAA", "" + h.getFloorValue(15) + h.getFloorValue(25) + h.getFloorValue(-5) + h.getFloorValue(5));
    }

    @Test
    public void openHelperRefusesMissingMigrationsAndStopsAtBlankSql() {
        // SQLiteDatabase.create(null) gives an in-memory database, so each SQL step actually runs
        // and can fail.
        Database db = new Database(SQLiteDatabase.create(null));
        LinkedHashMap<Integer, TreeMap<Integer, SchemaStep>> steps = new LinkedHashMap<>();
        ResourceHolder h = new ResourceHolder();
        h.first = new RoomConfig(new DatabaseDelegate(steps), true, false, null);
        h.second = new DatabaseDelegate(new AppDatabase_Impl());
        // With no migration steps registered, going from 1 to 3 has no path and fails with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> h.applyRange(db, 1, 3));
        List<Integer> applied = new ArrayList<>();
        steps.put(1, new TreeMap<>(Map.of(3, x -> applied.add(3))));
        // Once a 1-to-3 step exists the path is found. SQL run before the step fails first, which
        // is why applied stays empty.
        assertThrows(SQLiteException.class, () -> h.applyRange(db, 1, 3));
        // Going down from 3 to 1 has no registered step and fails unless destructive fallback is
        // allowed.
        assertThrows(IllegalStateException.class, () -> h.bindState(db, 3, 1));
        ResourceHolder destructive = new ResourceHolder();
        destructive.first = new RoomConfig(new DatabaseDelegate(steps), true, true, null);
        // With the third RoomConfig flag set, the downgrade gets past the missing-step check and
        // instead fails in SQL.
        assertThrows(SQLiteException.class, () -> destructive.bindState(db, 3, 1));
        assertThrows(SQLiteException.class, () -> h.verifySchema(db));
        assertThrows(SQLiteException.class, () -> h.ensureColumnAbsent(db));
        assertTrue(applied.isEmpty());
    }

    @Test
    public void createsDashChunkSource() {
        List<TransferObserver> seen = new ArrayList<>();
        CheckResult factory = new CheckResult(true, null);
        ResourceHolder h = new ResourceHolder();
        // The factory's source is seen::add, so every transfer observer handed to the created
        // source lands in seen.
        h.first = (app.source.ByteSourceFactory) () -> seen::add;
        h.second = factory;
        h.number = 5;
        TransferObserver o = new TransferObserver() {};
        SegmentSource s = h.createTrack(null, null, null, 1, new int[]{2}, null, 3, 7L, true, new ArrayList(), null, o);
        assertSame(factory, s.extractorFactory);
        // createTrack passes its own arguments through and takes maxSegmentsPerLoad from h.number.
        // The observer o was handed to the source.
        assertEquals(List.of(1, 3, 7L, 5, o), List.of(s.periodIndex, s.trackType, s.elapsedRealtimeOffsetMs, s.maxSegmentsPerLoad, seen.get(0)));
        h.createTrack(null, null, null, 1, new int[]{2}, null, 3, 7L, true, new ArrayList(), null, null);
        // A null observer is not passed on, so seen still holds only the first one.
        assertEquals(1, seen.size());
    }
}
