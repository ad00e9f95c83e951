/*
 * Runs TypedHolder under Robolectric in many roles, each test building it with different
 * constructor arguments: schema validation and statement running, migration registration, manifest
 * parsing, Matroska element and block handling, single-segment indexing, text gathering from a
 * node tree, the soft keyboard, content info, view model and service factories, logging, swipe
 * dismissal, hover sub-menus and sheet insets. Small helpers feed the Matroska tests: In serves a
 * fixed byte sequence, Sink records sample metadata, extractor() gives an MkvExtractor whose
 * output ignores every call, and refused() passes only on MalformedDataException.
 */
package app.player.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModel;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import common.MalformedDataException;
import dom.DomNode;
import dom.ElementNode;
import dom.TextItem;
import extractor.EncryptionData;
import extractor.ExtractorSink;
import extractor.InputSource;
import extractor.TrackSink;
import markup.TagInfo;
import matroska.MkvExtractor;
import matroska.MkvTrack;
import menu.CascadePopup;
import menu.MenuEntry;
import menu.MenuModel;
import menu.ShownMenu;
import migration.SchemaMigration;
import schema.TableColumn;
import schema.TableSchema;
import viewcompat.InsetsSnapshot;
import viewcompat.KeyboardController;
import viewmodel.ModelInitializer;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {
    static class VM extends ViewModel {
    }

    /**
     * Serves a fixed byte sequence to the extractor code; the int varargs are narrowed to bytes so
     * values such as 0xFF can be written without casts.
     */
    static class In implements InputSource {
        final ByteArrayInputStream in;

        In(int... b) {
            byte[] a = new byte[b.length];
            for (int i = 0; i < b.length; i++) a[i] = (byte) b[i];
            in = new ByteArrayInputStream(a);
        }

        /**
         * The count returned by skip is ignored, so skipping past the end stops silently at the
         * last byte.
         */
        public void skipFully(int n) {
            in.skip(n);
        }

        public boolean readFully(byte[] t, int o, int l, boolean eoi) {
            // True only when the whole requested length was read or nothing was requested; a short
            // read or end of stream (-1) gives false, and the eoi flag is not consulted.
            return in.read(t, o, l) == l || l == 0;
        }
    }

    /**
     * Records one time/flags/size entry per sample so the lacing tests can compare the whole
     * sequence in order; sample bytes are dropped.
     */
    static class Sink implements TrackSink {
        final List<String> log = new ArrayList<>();

        public void sampleData(byte[] d, int o, int l) {
        }

        public void sampleMetadata(long t, int f, int s, int o, EncryptionData c) {
            log.add(t + "/" + f + "/" + s);
        }
    }

    @Test
    public void validatesSchemaTableByTable() {
        // SQLiteDatabase.create(null) opens an in-memory database, so the check starts with no
        // tables at all and already fails.
        SQLiteDatabase sqlite = SQLiteDatabase.create(null);
        app.sql.Connection db = new app.sql.Connection(sqlite);
        assertFalse(TypedHolder.validateSchema(db).valid);
        // Creating a table is not enough: its column still differs from the expected schema built
        // below, so validation stays invalid.
        db.execSQL("CREATE TABLE \"\" (\"\" NOT NULL)");
        Map<String, TableColumn> second = new HashMap<>();
        second.put("", new TableColumn(0, 1, "", "", null, false));
        common.SchemaCheck check = TypedHolder.validateSchema(db);
        assertFalse(check.valid);
        TableSchema expected = new TableSchema("", second, Collections.emptySet(), Collections.emptySet());
        // The failure message is the expected schema's text directly followed by the schema read
        // back from the database, with no separator.
        assertEquals(expected + "" + TableSchema.read(db, ""), check.message);
        sqlite.close();
    }

    @Test
    public void runsTheBlankStatements() {
        List<String> sql = new ArrayList<>();
        // The recording Database collects each statement in call order.
        TypedHolder.runStatements(new sqlite.Database() {
            public void execSQL(String s) {
                sql.add(s);
            }

            public Cursor query(String s, String... a) {
                return null;
            }
        });
        // Thirteen statements arrive, all equal to the same literal.
        assertEquals(Collections.nCopies(13, ""), sql);
        SQLiteDatabase real = SQLiteDatabase.create(null);
        // A real connection rejects the statements with SQLiteException.
        assertThrows(android.database.sqlite.SQLiteException.class, () -> TypedHolder.runStatements(new app.sql.Connection(real)));
        real.close();
    }

    @Test
    public void currentContextIsTheResumedActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // currentContext returns the activity Robolectric has just resumed.
        assertSame(activity, TypedHolder.currentContext());
        // Replacing the shared holder's reference with an empty WeakReference shows the result is
        // read through that reference, giving null once it is cleared.
        appstate.ContextHolder.instance.value = new WeakReference<>(null);
        assertNull(TypedHolder.currentContext());
    }

    @Test
    public void registersMigrationsByStartAndEnd() {
        TypedHolder holder = new TypedHolder(9);
        SchemaMigration m12 = new SchemaMigration(1, 2), m23 = new SchemaMigration(2, 3), m13 = new SchemaMigration(1, 3);
        SchemaMigration again = new SchemaMigration(1, 2);
        holder.registerMigrations(m12, m23, m13, again);
        Map<Integer, TreeMap<Integer, SchemaMigration>> byStart = (Map) holder.value;
        // Migrations are grouped by start version, then by end version in a sorted TreeMap: 1->2
        // and 1->3 under 1, 2->3 under 2.
        assertEquals("{1={2=1->2, 3=1->3}, 2={3=2->3}}", byStart.toString());
        // A duplicate start and end pair replaces the earlier registration, so the later object
        // wins.
        assertSame(again, byStart.get(1).get(2));
    }

    @Test
    public void parsesSmoothStreamingManifest() throws Exception {
        // Two chunks: the second has no t attribute, so its start is derived as the previous start
        // 0 plus duration 20, giving [0, 20].
        String xml = "<SmoothStreamingMedia MajorVersion=\"2\" MinorVersion=\"0\" Duration=\"40\"><StreamIndex Type=\"video\">"
                + "<QualityLevel Bitrate=\"1500\"/><c t=\"0\" d=\"20\"/><c d=\"20\"/></StreamIndex></SmoothStreamingMedia>";
        Uri uri = Uri.parse("http://h/a.ism/Manifest");
        manifest.StreamManifest m = (manifest.StreamManifest) new TypedHolder(0).parse(uri, new stream.SourceInputStream(new ByteArrayInputStream(xml.getBytes())));
        assertEquals(uri.toString(), m.baseUri);
        assertEquals(2, m.majorVersion);
        assertEquals("[0, 20]", m.streams.get(0).chunkStartTimes.toString());
        assertEquals("[1500]", m.streams.get(0).bitrates.toString());
        try {
            // Mismatched tags make the XML parser fail, and its XmlPullParserException is wrapped
            // as the cause of a MalformedDataException.
            new TypedHolder(0).parse(uri, new stream.SourceInputStream(new ByteArrayInputStream("<a><b></a>".getBytes())));
            fail();
        } catch (MalformedDataException e) {
            assertTrue(e.getCause() instanceof org.xmlpull.v1.XmlPullParserException);
        }
    }

    private static MkvExtractor extractor() {
        MkvExtractor ex = new MkvExtractor();
        // The proxy's handler returns null for every method, so calls made on the output do
        // nothing.
        ex.output = (ExtractorSink) Proxy.newProxyInstance(ExtractorSink.class.getClassLoader(), new Class[]{ExtractorSink.class}, (p, m, a) -> null);
        return ex;
    }

    /**
     * fail() throws AssertionError, an Error, which escapes both catch clauses; any other
     * Exception is rethrown as an AssertionError carrying it as the cause.
     */
    private static void refused(ThrowingRunnable r) {
        try {
            r.run();
            fail();
        } catch (MalformedDataException e) {
            return;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    interface ThrowingRunnable {
        void run() throws Exception;
    }

    @Test
    public void handlesMatroskaHeaderAndTrackElements() throws Exception {
        MkvExtractor ex = extractor();
        TypedHolder h = new TypedHolder(0, ex);
        // An integer element arriving before any track is open is refused.
        refused(() -> h.handleIntegerElement(176, 5));
        h.handleMasterStart(40, 0x18538067, 1000);
        h.handleIntegerElement(21420, 500);
        // The stored position is the master element's start 40 plus the integer value 500.
        assertEquals(540, ex.seekEntryPosition);
        // A second master start with the same id, at another position, is refused.
        refused(() -> h.handleMasterStart(41, 0x18538067, 1000));
        h.handleMasterStart(0, 174, 0);
        MkvTrack t = ex.currentTrack;
        // A new track holds these defaults before any of its elements are read.
        assertTrue(t.isDefault && t.channelCount == 1 && t.sampleRate == 8000 && t.width == -1 && t.maxContentLuminance == 1000);
        h.handleIntegerElement(176, 1920);
        h.handleIntegerElement(21432, 1);
        h.handleIntegerElement(21946, 16);
        assertEquals(1920, t.width);
        // Some values are mapped rather than stored as given: 1 becomes stereoMode 2 and 16
        // becomes colorTransfer 6.
        assertEquals(2, t.stereoMode);
        assertEquals(6, t.colorTransfer);
        h.handleBinaryElement(21419, 4, new In(0x1A, 0x45, 0xDF, 0xA3));
        // The four binary bytes are assembled big-endian into the id.
        assertEquals(0x1A45DFA3, ex.seekEntryId);
        int[][] bad = {{17143, 2}, {17029, 3}, {20529, 1}, {20530, 0}, {16980, 2}, {18401, 4}, {18408, 2}};
        // Each id and value pair here is one the handler does not accept, so each must be refused;
        // b is a fresh variable per iteration, so the lambda captures the right pair.
        for (int[] b : bad) refused(() -> h.handleIntegerElement(b[0], b[1]));
        // Five bytes for the same id are refused, and so is an unknown binary id.
        refused(() -> h.handleBinaryElement(21419, 5, new In(0, 0, 0, 0, 0)));
        refused(() -> h.handleBinaryElement(999, 0, new In()));
    }

    @Test
    public void handlesMatroskaBlocksAndLacing() throws Exception {
        MkvExtractor ex = extractor();
        TypedHolder h = new TypedHolder(0, ex);
        MkvTrack track = new MkvTrack();
        Sink sink = new Sink();
        track.output = sink;
        track.type = 1;
        ex.tracks.put(1, track);
        // Sets the value that block times build on: the later blocks with zero offset bytes log
        // 2000, while the first block, whose offset bytes are 0x00 0x0A, logs 12000.
        h.handleIntegerElement(231, 2);
        // Nine bytes: a four-byte header, then five sample bytes, logged as one sample of size 5
        // with flag 1.
        h.handleBinaryElement(163, 9, new In(0x81, 0x00, 0x0A, 0x80, 1, 2, 3, 4, 5));
        assertEquals("[12000/1/5]", sink.log.toString());
        // After a complete block the extractor's block state is back to 0.
        assertEquals(0, ex.blockState);
        int[] xiph = new int[313];
        // Eight header bytes, then lace sizes: count byte 2 gives three frames sized 2, 0xFF+0x2D
        // = 255+45 = 300, and the rest, 313 - 8 - 302 = 3.
        int[] head = {0x81, 0, 0, 0x02, 2, 2, 0xFF, 0x2D};
        System.arraycopy(head, 0, xiph, 0, head.length);
        h.handleBinaryElement(163, 313, new In(xiph));
        // Count byte 1 with an even split: 11 - 5 header bytes = 6, two frames of 3.
        h.handleBinaryElement(163, 11, new In(0x81, 0, 0, 0x04, 1, 0, 0, 0, 0, 0, 0));
        // Count byte 1 again; the first size byte 0x83 gives 3, and the second frame gets 11 - 6 -
        // 3 = 2.
        h.handleBinaryElement(163, 11, new In(0x81, 0, 0, 0x06, 1, 0x83, 0, 0, 0, 0, 0));
        assertEquals("[12000/1/5, 2000/0/2, 2000/0/300, 2000/0/3, 2000/0/3, 2000/0/3, 2000/0/3, 2000/0/2]", sink.log.toString());
        // A zero where the first lace size byte belongs is refused.
        refused(() -> h.handleBinaryElement(163, 6, new In(0x81, 0, 0, 0x06, 1, 0)));
        // Resets the block state to the 0 seen after a complete block, so the next block starts
        // from the beginning.
        ex.blockState = 0;
        // Track 2 is not registered, so the whole 5-byte block is consumed without output: nothing
        // remains in the stream and the log still holds 8 entries.
        In other = new In(0x82, 0, 0, 0, 9);
        h.handleBinaryElement(163, 5, other);
        assertEquals(0, other.in.available());
        assertEquals(8, sink.log.size());
    }

    @Test
    public void singleSegmentIndex() {
        dash.RangedLocation r = new dash.RangedLocation("u", 0, 10);
        TypedHolder h = new TypedHolder(0, r);
        // One segment covers everything, so any index returns the same location.
        assertSame(r, h.segmentUri(7));
        assertEquals(1, h.segmentCount(60_000_000));
        // The segment's duration is the whole period duration passed in.
        assertEquals(60_000_000, h.segmentDuration(0, 60_000_000));
        // Segment lookup, start time and first indices are all 0 for the single segment.
        assertEquals(0, h.segmentAt(5, 60_000_000) + h.segmentTime(3) + h.firstSegment() + h.firstAvailableSegment(1, 2));
        assertEquals(1, h.availableSegmentCount(1, 2));
        assertEquals(-9223372036854775807L, h.nextAvailableTime(1, 2));
        assertTrue(h.isExplicit());
    }

    /**
     * Visits the tree depth first, calling onEnter before a node's children and onExit after them,
     * with depth growing by one per level.
     */
    private static void walk(TypedHolder v, DomNode n, int depth) {
        v.onEnter(n, depth);
        for (DomNode c : n.children) walk(v, c, depth + 1);
        v.onExit(n, depth);
    }

    @Test
    public void gathersElementText() {
        TagInfo block = new TagInfo("p", true, false), pre = new TagInfo("pre", true, true);
        DomNode div = new ElementNode(block).add(new ElementNode(block).add(new TextItem("One"))).add(new TextItem("  Two \n three "));
        TypedHolder h = new TypedHolder(0, new StringBuilder());
        walk(h, div, 0);
        // Element boundaries add one space, and whitespace runs in ordinary text collapse to one
        // space: "One" + " " + "Two three ".
        assertEquals("One Two three ", h.value.toString());
        DomNode mixed = new ElementNode(block).add(new TextItem("a ")).add(new ElementNode(block).add(new TextItem("b")))
                .add(new ElementNode(pre).add(new TextItem(" x  y"))).add(new dom.RawTextItem("  z"));
        h.value = new StringBuilder();
        walk(h, mixed, 0);
        // The pre element's " x  y" and the raw item's "  z" keep their spaces, each preceded by
        // the single boundary space, while "a " and "b" join as "a b".
        assertEquals("a b  x  y   z", h.value.toString());
    }

    @Test
    public void showsSoftKeyboard() {
        // windowFocusChanged(true) gives the activity's window focus before the keyboard is
        // requested.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        EditText edit = new EditText(activity);
        activity.setContentView(edit);
        // Runs pending main-looper work so the content view is attached first.
        shadowOf(Looper.getMainLooper()).idle();
        // A null view is accepted without throwing.
        new TypedHolder(19, (Object) null).showKeyboard();
        new TypedHolder(19, edit).showKeyboard();
        // Idling again lets any posted work complete before focus and keyboard state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.hasFocus());
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // The single-View constructor wraps the view in a KeyboardController.
        TypedHolder compat = new TypedHolder((View) edit);
        assertSame(edit, ((KeyboardController) compat.value).view);
    }

    @Test
    public void buildsAndWrapsContentInfo() {
        ClipData clip = ClipData.newPlainText("", "hi");
        // Source 1; the setters below fill the rest before build.
        TypedHolder builder = new TypedHolder(clip, 1);
        builder.setFlags(1);
        builder.setLinkUri(Uri.parse("http://h/"));
        builder.setExtras(new Bundle());
        viewcompat.PayloadSource info = builder.build().source;
        assertEquals(1, info.getSource());
        assertEquals(1, info.getFlags());
        assertSame(clip, info.getClip());
        // toString gives the same text as the platform ContentInfo's toString.
        assertEquals(info.toContentInfo().toString(), info.toString());
        // A null ContentInfo fails at construction.
        assertThrows(NullPointerException.class, () -> new TypedHolder((ContentInfo) null));
        // A content URI with a description builds a PlatformContentInfo.
        TypedHolder input = new TypedHolder(Uri.parse("content://a/1"), new ClipDescription("img", new String[]{"image/png"}), null);
        assertTrue(input.value instanceof inputcontent.PlatformContentInfo);
        FrameLayout frame = new FrameLayout(RuntimeEnvironment.getApplication());
        // Built from a FrameLayout, the value is that view's overlay.
        assertSame(frame.getOverlay(), new TypedHolder(frame).value);
    }

    @Test
    public void createsViewModelsFromInitializers() {
        VM first = new VM(), last = new VM();
        TypedHolder factory = new TypedHolder(new ModelInitializer[]{new ModelInitializer(VM.class, e -> first), new ModelInitializer(VM.class, e -> last)});
        // With two initializers for the same class, the later one wins.
        assertSame(last, factory.create(VM.class, new viewmodel.CreationData()));
        // A class with no initializer is rejected, and the one-argument create is unsupported.
        assertThrows(IllegalArgumentException.class, () -> factory.create(ViewModel.class, null));
        assertThrows(UnsupportedOperationException.class, () -> factory.create(VM.class));
    }

    @Test
    public void createsServices() {
        services.ServiceSource src = new services.ServiceSource();
        compat.CompatHolder holder = new compat.CompatHolder(null, null, null, 25);
        // With 5 and a ServicePair, create builds a PairedService holding both parts.
        engine.PairedService paired = (engine.PairedService) new TypedHolder(5, new deps.ServicePair(src, holder)).create();
        assertTrue(paired.source == src && paired.holder == holder);
        inject.Dependencies d = new inject.Dependencies();
        providers.LazyValue a = new providers.LazyValue(), b = new providers.LazyValue();
        d.firstSource = a;
        d.fourthSource = b;
        d.config = new engine.ServiceConfig();
        d.holder = holder;
        engine.ServiceComponent c = (engine.ServiceComponent) new TypedHolder(0, d).create();
        // Each component field comes from the matching Dependencies field; second has no source
        // set and stays null.
        assertTrue(c.first == a && c.fourth == b && c.config == d.config && c.holder == holder && c.second == null);
    }

    @Test
    public void logsTimestampedLines() throws Exception {
        File file = logging.LogTask.file();
        // The log file is deleted first so its length shows when the new line arrives.
        file.delete();
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        new TypedHolder(0, format).log(3, "Tag", "hello");
        // Polls for the write, up to 100 times 20 ms, about two seconds.
        for (int i = 0; i < 100 && file.length() == 0; i++) Thread.sleep(20);
        // The line is the formatted date, tag and message with no separators and a trailing
        // newline; level 3 does not appear in it.
        assertEquals(format.format(new java.util.Date()) + "Taghello\n", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void dismissesSwipedViewForAccessibility() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 200, 10);
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        List<View> dismissed = new ArrayList<>();
        behavior.listener = dismissed::add;
        // perform returns true, hands the view to the listener, slides it right by its 200-pixel
        // width and fades it to alpha 0.
        assertTrue(new TypedHolder(0, behavior).perform(view));
        assertEquals(List.of(view), dismissed);
        assertEquals(200, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0f);
        // With swipeDirection 1 the same call leaves the left edge at 0 instead.
        behavior.swipeDirection = 1;
        new TypedHolder(0, behavior).perform(view);
        assertEquals(0, view.getLeft());
        SwipeDismissBehavior locked = new SwipeDismissBehavior() {
            public boolean canSwipeDismissView(View v) {
                return false;
            }
        };
        view.setAlpha(1f);
        // A behavior that refuses the view makes perform return false and leaves alpha untouched.
        assertFalse(new TypedHolder(0, locked).perform(view));
        assertEquals(1f, view.getAlpha(), 0f);
        ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication());
        // getRoot returns the held view.
        assertSame(bar, new TypedHolder(0, bar).getRoot());
    }

    @Test
    public void opensSubMenuOnHover() {
        CascadePopup popup = new CascadePopup(new Handler(Looper.getMainLooper()));
        MenuModel a = new MenuModel(), b = new MenuModel(), sub = new MenuModel(), hidden = new MenuModel();
        popup.shownMenus.add(new ShownMenu(a));
        popup.shownMenus.add(new ShownMenu(b));
        MenuEntry item = new MenuEntry();
        item.subMenu = sub;
        sub.open = false;
        TypedHolder h = new TypedHolder(0, popup);
        // Entering and then leaving the same item cancels the pending open, so nothing is
        // performed after 300 ms.
        h.onHoverEnter(a, item);
        h.onHoverExit(a, item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(a.performed);
        // Entering a menu that is not among the shown menus also cancels the pending open.
        h.onHoverEnter(a, item);
        h.onHoverEnter(hidden, item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(a.performed);
        h.onHoverEnter(a, item);
        // The open fires exactly 200 ms after the hover: nothing at 199 ms, performed at 200.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertNull(a.performed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertSame(item, a.performed);
        // After the open, b is not open and was not closed all at once, the submenu is open and
        // closeImmediately stays false.
        assertTrue(!b.open && !b.closedAll && sub.open && !popup.closeImmediately);
    }

    @Test
    public void swapsBottomSheetInsetsCallback() {
        sheet.SheetDialog dialog = new sheet.SheetDialog(RuntimeEnvironment.getApplication());
        dialog.container = new FrameLayout(RuntimeEnvironment.getApplication());
        TypedHolder h = new TypedHolder(0, dialog);
        InsetsSnapshot insets = new InsetsSnapshot(new WindowInsets.Builder().build());
        // The insets come back unchanged.
        assertSame(insets, h.onApplyInsets(dialog.container, insets));
        sheet.InsetsCallback first = dialog.edgeCallback;
        h.onApplyInsets(dialog.container, insets);
        // A second call replaces the callback: the behavior holds only the newest one, not both.
        assertEquals(List.of(dialog.edgeCallback), dialog.behavior.callbacks);
        assertNotSame(first, dialog.edgeCallback);
        // The new callback is tied to the dialog's window and its container.
        assertSame(dialog.getWindow(), dialog.edgeCallback.window);
        assertSame(dialog.container, dialog.edgeCallback.sheet);
    }
}
