/*
 * Bundles many unrelated callback roles into one class. The constructor fixes an int kind and
 * fills value with the state that role needs, and each interface method casts value to the type it
 * expects, so a method only works on a holder built for its role. The roles include container
 * element handlers that write block and track fields into an extractor held in value, and an XML
 * manifest parser that draws parsers from a held factory. Others are a DOM visitor that gathers
 * text into a StringBuilder, a ContentInfo builder and wrapper, keyboard, hover-menu,
 * swipe-dismiss, insets, logging and ViewModel-factory callbacks, and a one-segment index. Two
 * static helpers check database table layouts and run a fixed list of statements.
 */
package app.player.util;

import collection.LongList;
import collection.LogSink;

import common.MalformedDataException;

import inject.Dependencies;
import inject.Provider;

import markup.TagInfo;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import com.fongmi.android.tv.App;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

import accessibility.ViewCommand;

import engine.PairedService;
import engine.ServiceConfig;

import viewcompat.InsetsSnapshot;
import viewcompat.InsetsListener;
import viewcompat.KeyboardController;
import viewcompat.ViewSupport;

import extractor.EncryptionData;
import extractor.InputSource;

import binding.RootBinding;

import dom.ElementNode;

import menu.MenuEntry;

import obfuse.NPStringFog;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class TypedHolder implements LogSink, InsetsListener,
        segments.SegmentIndex, loading.ResponseParser,
        popup.HoverListener, viewcompat.PayloadBuilder,
        viewcompat.PayloadSource, traversal.NodeVisitor, ViewCommand,
        ViewModelProvider.Factory, RootBinding, Provider {

    /**
     * Role selector fixed at construction. create() and toString() switch on it, and it decides
     * what value holds: for example, 9 means a LinkedHashMap of migrations and 18 means a
     * ContentInfo.
     */
    public final int kind;
    /**
     * Role state that every instance method casts to its own expected type, so calling a method on
     * a holder of another kind fails with ClassCastException.
     */
    public Object value;

    /**
     * Builds holders whose state is created here. Kind 9 gets an empty insertion-ordered map that
     * registerMigrations fills. Every other kind gets a fresh XmlPullParserFactory that parse()
     * later draws parsers from.
     */
    public TypedHolder(int type) {
        kind = type;
        switch (kind) {
            case 9:
                value = new LinkedHashMap<>();
                break;
            default:
                try {
                    value = XmlPullParserFactory.newInstance();
                } catch (XmlPullParserException e) {
                    // A factory creation failure is rethrown unchecked, so construction never
                    // returns a default-kind holder without a factory.
                    throw new RuntimeException(NPStringFog.decode(""), e);
                }
                break;
        }
    }

    /**
     * Wraps a ready-made payload under the given kind. A kind 19 holder built this way holds a
     * View, which is what showKeyboard reads.
     */
    public TypedHolder(int type, Object payload) {
        kind = type;
        value = payload;
    }

    /**
     * Sets only the kind and leaves value null, so only methods that never read value work on such
     * a holder.
     */
    public TypedHolder(int type, boolean flag) {
        kind = type;
    }

    /**
     * Kind 17 holds a ContentInfo builder created from the clip and source. setExtras, setFlags,
     * setLinkUri and build() all work on that builder.
     */
    public TypedHolder(ClipData clip, int source) {
        kind = 17;
        value = contentinfo.ContentInfoApi.newBuilder(clip, source);
    }

    /**
     * Kind 13 picks the platform content-info object on API 25 and above, and otherwise a
     * compatibility holder given the same URIs and the number 25.
     */
    public TypedHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        kind = 13;
        value = Build.VERSION.SDK_INT >= 25 ? new inputcontent.PlatformContentInfo(contentUri, description, linkUri)
                : new compat.CompatHolder(contentUri, description, linkUri, 25);
    }

    /**
     * Kind 18 wraps a platform ContentInfo. requireNonNull makes a null argument fail here rather
     * than later in getClip, getSource, getFlags or toString.
     */
    public TypedHolder(ContentInfo info) {
        kind = 18;
        value = Objects.requireNonNull(info);
    }

    /**
     * Kind 20 keeps a keyboard helper for the view. On API 30 and above this is a
     * KeyboardController of kind 19 that also records the view. Below that it is a plain kind 19
     * holder whose value is the view itself, which showKeyboard can use.
     */
    public TypedHolder(View view) {
        kind = 20;
        TypedHolder holder;
        if (Build.VERSION.SDK_INT >= 30) {
            KeyboardController controller = new KeyboardController(19, view);
            holder = controller;
            controller.view = view;
        } else {
            holder = new TypedHolder(19, view);
        }
        value = holder;
    }

    /**
     * Kind 11 holds the group's ViewGroupOverlay, taken once at construction.
     */
    public TypedHolder(ViewGroup group) {
        kind = 11;
        value = group.getOverlay();
    }

    /**
     * Kind 20 variant that starts from an existing WindowInsetsController; its KeyboardController
     * gets no view, only the stored controller.
     */
    public TypedHolder(WindowInsetsController windowController) {
        kind = 20;
        KeyboardController controller = new KeyboardController(19, null);
        controller.insetsController = windowController;
        value = controller;
    }

    /**
     * Kind 25 keeps the initializer array that create(Class, CreationData) scans by model class.
     */
    public TypedHolder(viewmodel.ModelInitializer[] initializers) {
        kind = 25;
        value = initializers;
    }

    /**
     * Compares eight expected table layouts with the ones read from db, in a fixed order, and
     * stops at the first mismatch. Each step fills a column map, an empty foreign-key set and an
     * index set, builds the expected TableSchema, reads the actual schema under the same table
     * name and compares the two with equals. A failure result carries the expected schema, a
     * separator and the found schema as its message. Only when all eight match is a success result
     * with a null message returned.
     */
    public static common.SchemaCheck validateSchema(sqlite.Database db) {
        // The map capacity equals the number of columns added for this table, seven here, and the
        // same holds for each later table.
        HashMap columns = new HashMap<>(7);
        // Column names that appear in several tables are kept in locals so later tables reuse the
        // same keys; this one is used again by the second, fourth and seventh tables.
        String alphaColumn = NPStringFog.decode("");
        columns.put(alphaColumn, new schema.TableColumn(1, 1, NPStringFog.decode(""), "", null, true));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        String betaColumn = NPStringFog.decode("");
        columns.put(betaColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        String gammaColumn = NPStringFog.decode("");
        columns.put(gammaColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        String deltaColumn = NPStringFog.decode("");
        columns.put(deltaColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        String epsilonColumn = NPStringFog.decode("");
        columns.put(epsilonColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        String zetaColumn = NPStringFog.decode("");
        columns.put(zetaColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        HashSet foreignKeys = new HashSet<>(0);
        HashSet indices = new HashSet<>(0);
        String tableName = NPStringFog.decode("");
        schema.TableSchema expected = new schema.TableSchema(tableName, columns, foreignKeys, indices);
        schema.TableSchema existing = schema.TableSchema.read(db, tableName);
        boolean matches = expected.equals(existing);
        // One separator string is shared by every failure message below.
        String separator = NPStringFog.decode("");
        // A mismatch in the first table ends the check, so the remaining tables are never read.
        if (!matches) {
            return new common.SchemaCheck(false, new StringBuilder(NPStringFog.decode("")).append(expected)
                    .append(separator).append(existing).toString());
        }

        // Second table: three columns, no foreign keys and no indices.
        columns = new HashMap<>(3);
        columns.put(alphaColumn, new schema.TableColumn(1, 1, NPStringFog.decode(""), "", null, true));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        foreignKeys = new HashSet<>(0);
        indices = new HashSet<>(0);
        tableName = NPStringFog.decode("");
        expected = new schema.TableSchema(tableName, columns, foreignKeys, indices);
        existing = schema.TableSchema.read(db, tableName);
        if (!expected.equals(existing)) {
            return new common.SchemaCheck(false, new StringBuilder(NPStringFog.decode("")).append(expected)
                    .append(separator).append(existing).toString());
        }

        // Third table. It introduces etaColumn as its first column, and the fourth, fifth and
        // sixth tables reuse that name.
        columns = new HashMap<>(3);
        String etaColumn = NPStringFog.decode("");
        columns.put(etaColumn, new schema.TableColumn(1, 1, NPStringFog.decode(""), "", null, true));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        foreignKeys = new HashSet<>(0);
        indices = new HashSet<>(0);
        tableName = NPStringFog.decode("");
        expected = new schema.TableSchema(tableName, columns, foreignKeys, indices);
        existing = schema.TableSchema.read(db, tableName);
        if (!expected.equals(existing)) {
            return new common.SchemaCheck(false, new StringBuilder(NPStringFog.decode("")).append(expected)
                    .append(separator).append(existing).toString());
        }

        // Fourth table: nine columns plus one index over three columns, all three given the same
        // order string.
        columns = new HashMap<>(9);
        String thetaColumn = NPStringFog.decode("");
        columns.put(thetaColumn, new schema.TableColumn(1, 1, NPStringFog.decode(""), "", null, true));
        columns.put(epsilonColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        String iotaColumn = NPStringFog.decode("");
        columns.put(iotaColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        columns.put(alphaColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        columns.put(etaColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        foreignKeys = new HashSet<>(0);
        indices = new HashSet<>(1);
        // Arrays.asList gives fixed-size lists backed by these arrays, so the three index columns
        // stay in the order alpha, iota, epsilon.
        List indexColumns = Arrays.asList(new String[]{alphaColumn, iotaColumn, epsilonColumn});
        String[] orders = new String[3];
        String order = NPStringFog.decode("");
        orders[0] = order;
        orders[1] = order;
        orders[2] = order;
        List indexOrders = Arrays.asList(orders);
        indices.add(new schema.TableIndex(NPStringFog.decode(""), true, indexColumns, indexOrders));
        tableName = NPStringFog.decode("");
        expected = new schema.TableSchema(tableName, columns, foreignKeys, indices);
        existing = schema.TableSchema.read(db, tableName);
        if (!expected.equals(existing)) {
            return new common.SchemaCheck(false, new StringBuilder(NPStringFog.decode("")).append(expected)
                    .append(separator).append(existing).toString());
        }

        // Fifth table: nine columns with one index over kappa then epsilon.
        columns = new HashMap<>(9);
        columns.put(thetaColumn, new schema.TableColumn(1, 1, NPStringFog.decode(""), "", null, true));
        columns.put(epsilonColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        String kappaColumn = NPStringFog.decode("");
        columns.put(kappaColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        columns.put(etaColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        foreignKeys = new HashSet<>(0);
        indices = new HashSet<>(1);
        indexColumns = Arrays.asList(new String[]{kappaColumn, epsilonColumn});
        indexOrders = Arrays.asList(new String[]{order, order});
        indices.add(new schema.TableIndex(NPStringFog.decode(""), true, indexColumns, indexOrders));
        tableName = NPStringFog.decode("");
        expected = new schema.TableSchema(tableName, columns, foreignKeys, indices);
        existing = schema.TableSchema.read(db, tableName);
        if (!expected.equals(existing)) {
            return new common.SchemaCheck(false, new StringBuilder(NPStringFog.decode("")).append(expected)
                    .append(separator).append(existing).toString());
        }

        // Sixth table: five columns with one index over lambda then eta.
        columns = new HashMap<>(5);
        columns.put(thetaColumn, new schema.TableColumn(1, 1, NPStringFog.decode(""), "", null, false));
        String lambdaColumn = NPStringFog.decode("");
        columns.put(lambdaColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        columns.put(etaColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        columns.put(epsilonColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        foreignKeys = new HashSet<>(0);
        indices = new HashSet<>(1);
        indexColumns = Arrays.asList(new String[]{lambdaColumn, etaColumn});
        indexOrders = Arrays.asList(new String[]{order, order});
        indices.add(new schema.TableIndex(NPStringFog.decode(""), true, indexColumns, indexOrders));
        tableName = NPStringFog.decode("");
        expected = new schema.TableSchema(tableName, columns, foreignKeys, indices);
        existing = schema.TableSchema.read(db, tableName);
        if (!expected.equals(existing)) {
            return new common.SchemaCheck(false, new StringBuilder(NPStringFog.decode("")).append(expected)
                    .append(separator).append(existing).toString());
        }

        // Seventh table has the most columns, seventeen, and no indices.
        columns = new HashMap<>(17);
        columns.put(alphaColumn, new schema.TableColumn(1, 1, NPStringFog.decode(""), "", null, true));
        columns.put(gammaColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        columns.put(betaColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        columns.put(deltaColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        columns.put(iotaColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        columns.put(zetaColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        foreignKeys = new HashSet<>(0);
        indices = new HashSet<>(0);
        tableName = NPStringFog.decode("");
        expected = new schema.TableSchema(tableName, columns, foreignKeys, indices);
        existing = schema.TableSchema.read(db, tableName);
        if (!expected.equals(existing)) {
            return new common.SchemaCheck(false, new StringBuilder(NPStringFog.decode("")).append(expected)
                    .append(separator).append(existing).toString());
        }

        // Eighth and last table: six columns and no indices.
        columns = new HashMap<>(6);
        columns.put(thetaColumn, new schema.TableColumn(1, 1, NPStringFog.decode(""), "", null, true));
        columns.put(gammaColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        columns.put(betaColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        columns.put(kappaColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        columns.put(NPStringFog.decode(""), new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, false));
        columns.put(deltaColumn, new schema.TableColumn(0, 1, NPStringFog.decode(""), "", null, true));
        foreignKeys = new HashSet<>(0);
        indices = new HashSet<>(0);
        tableName = NPStringFog.decode("");
        expected = new schema.TableSchema(tableName, columns, foreignKeys, indices);
        existing = schema.TableSchema.read(db, tableName);
        if (!expected.equals(existing)) {
            return new common.SchemaCheck(false, new StringBuilder(NPStringFog.decode("")).append(expected)
                    .append(separator).append(existing).toString());
        }
        // Reached only when all eight comparisons matched.
        return new common.SchemaCheck(true, null);
    }

    /**
     * Returns the Context stored in a shared WeakReference. WeakReference.get returns null once
     * the referent has been collected, so callers can receive null.
     */
    public static Context currentContext() {
        return (Context) ((WeakReference) appstate.ContextHolder.instance.value).get();
    }

    /**
     * Executes thirteen statements on db one after another in the written order; an exception from
     * any execute propagates and the rest are not run.
     */
    public static void runStatements(sqlite.Database db) {
        db.execute(NPStringFog.decode(""));
        db.execute(NPStringFog.decode(""));
        db.execute(NPStringFog.decode(""));
        db.execute(NPStringFog.decode(""));
        db.execute(NPStringFog.decode(""));
        db.execute(NPStringFog.decode(""));
        db.execute(NPStringFog.decode(""));
        db.execute(NPStringFog.decode(""));
        db.execute(NPStringFog.decode(""));
        db.execute(NPStringFog.decode(""));
        db.execute(NPStringFog.decode(""));
        db.execute(NPStringFog.decode(""));
        db.execute(NPStringFog.decode(""));
    }

    /**
     * Exit step of the text-gathering visitor. After leaving a block element that is directly
     * followed by a text node, it appends one space unless the builder already ends in whitespace.
     * For example, leaving a block holding "Hi" that is followed by the text "there" yields "Hi
     * there" rather than "Hithere".
     */
    @Override
    public void onExit(dom.DomNode node, int depth) {
        if (node instanceof ElementNode && ((ElementNode) node).tag.block
                && node.nextSibling() instanceof dom.TextItem) {
            StringBuilder builder = (StringBuilder) value;
            if (!dom.TextItem.endsWithWhitespace(builder)) {
                builder.append(' ');
            }
        }
    }

    /**
     * Posts a show-keyboard task for the view held by a kind 19 holder. A view that is a text
     * editor or in edit mode takes focus itself. Otherwise the focused view of its window is used,
     * and if there is none, the content view. Nothing is posted when value is null, when no target
     * is found, or when the target's window lacks focus.
     */
    public void showKeyboard() {
        View root = (View) value;
        if (root == null) {
            return;
        }
        View view;
        if (!root.isInEditMode() && !root.onCheckIsTextEditor()) {
            view = root.getRootView().findFocus();
        } else {
            root.requestFocus();
            view = root;
        }
        if (view == null) {
            view = root.getRootView().findViewById(android.R.id.content);
        }
        if (view != null && view.hasWindowFocus()) {
            // Posting defers the request until the view's message queue runs the task, instead of
            // showing the keyboard during this call.
            view.post(new keyboard.ShowImeTask(view, 1));
        }
    }

    /**
     * Always reports true; no state is consulted.
     */
    @Override
    public boolean isExplicit() {
        return true;
    }

    /**
     * Fills the kind 9 map. Start versions keep the order in which they are first seen, while each
     * inner TreeMap sorts its end versions ascending. For example, migrations 1→3 and then 1→2
     * give one entry for 1 holding {2, 3}.
     */
    public void registerMigrations(migration.SchemaMigration... migrations) {
        // Migrations are grouped by start version, then keyed by end version.
        for (migration.SchemaMigration entry : migrations) {
            int fromVersion = entry.fromVersion;
            LinkedHashMap byStart = (LinkedHashMap) value;
            Integer start = fromVersion;
            Object existing = byStart.get(start);
            if (existing == null) {
                existing = new TreeMap<>();
                byStart.put(start, existing);
            }
            TreeMap byEnd = (TreeMap) existing;
            int toVersion = entry.toVersion;
            if (byEnd.containsKey(toVersion)) {
                new StringBuilder(NPStringFog.decode(""))
                        .append(byEnd.get(Integer.valueOf(toVersion))).append(NPStringFog.decode(""))
                        .append(entry).toString();
                NPStringFog.decode("");
            }
            // A later migration with the same start and end version replaces the earlier one in
            // the inner map.
            byEnd.put(toVersion, entry);
        }
    }

    /**
     * Handles an element whose payload is raw bytes and dispatches on its id. Ids 161 and 163
     * carry a block of one or more samples that is parsed and written to the track output. The
     * other ids copy the payload into the current track or into the seek and block-addition
     * buffers, or skip it. contentSize is the payload length, and any id not listed throws.
     */
    public void handleBinaryElement(int id, int contentSize, InputSource input) throws IOException {
        matroska.MkvExtractor extractor = (matroska.MkvExtractor) value;
        SparseArray tracks = extractor.tracks;
        // Running count of block-header bytes in scratch: two timecode bytes, one flags byte and
        // one lace-count byte make 4 before any lace size bytes.
        int headerSize = 4;
        switch (id) {
            case 161:
            case 163: {
                // blockState 0 means the block's track number is still unread, 1 means the header
                // after it is unread, and 2 means samples are being written. Each stage runs only
                // when the state shows it has not been done yet.
                int blockState = extractor.blockState;
                buffer.ByteReader scratch = extractor.scratch;
                if (blockState == 0) {
                    matroska.VariableIntReader varintReader = extractor.varintReader;
                    // Reads the track number as a variable-length integer of up to 8 bytes and
                    // records how many bytes it took, because the sample sizes below subtract that
                    // length from contentSize.
                    extractor.blockTrackNumber = (int) varintReader.read(input, false, true, 8);
                    extractor.trackNumberLength = varintReader.lastLength;
                    // Resets the previous block's duration to the sentinel Long.MIN_VALUE + 1.
                    extractor.blockDurationUs = -9223372036854775807L;
                    extractor.blockState = 1;
                    scratch.reset(0);
                }
                // A block whose track number has no registered track is skipped as a whole further
                // down.
                matroska.MkvTrack track = (matroska.MkvTrack) tracks.get(extractor.blockTrackNumber);
                if (track != null) {
                    Objects.requireNonNull(track.output);
                    if (extractor.blockState == 1) {
                        // Pulls the 2-byte relative timecode and the flags byte into scratch
                        // positions 0 to 2.
                        extractor.readScratch(input, 3);
                        // Bits 1 and 2 of the flags byte select the lacing. For example, flags
                        // 0x06 give (0x06 & 6) >> 1 = 3, flags 0x02 give 1, and 0x00 gives 0,
                        // which means a single unlaced sample.
                        int lacing = (scratch.data[2] & 6) >> 1;
                        if (lacing == 0) {
                            extractor.sampleCount = 1;
                            // The sizes array is kept across blocks and only replaced when it is
                            // too small; the new length is at least double the old one.
                            int[] sizes = extractor.sampleSizes;
                            if (sizes == null) {
                                sizes = new int[1];
                            } else if (sizes.length < 1) {
                                sizes = new int[Math.max(sizes.length * 2, 1)];
                            }
                            extractor.sampleSizes = sizes;
                            // The lone sample fills the rest of the payload. For example,
                            // contentSize 500 with a 1-byte track number leaves 500 - 1 - 3 = 496
                            // bytes.
                            sizes[0] = contentSize - extractor.trackNumberLength - 3;
                        } else {
                            // Laced blocks have a fourth header byte holding the sample count
                            // minus one, so a byte value of 2 means 3 samples.
                            extractor.readScratch(input, 4);
                            int count = (scratch.data[3] & 0xff) + 1;
                            extractor.sampleCount = count;
                            int[] sizes = extractor.sampleSizes;
                            if (sizes == null) {
                                sizes = new int[count];
                            } else if (sizes.length < count) {
                                sizes = new int[Math.max(sizes.length * 2, count)];
                            }
                            extractor.sampleSizes = sizes;
                            if (lacing != 2) {
                                // Lacing 1: every size except the last is a run of bytes summed
                                // until a byte below 255 ends the run. For example, the bytes 255
                                // then 10 give 265 for that sample and advance headerSize by 2.
                                if (lacing == 1) {
                                    int index = 0;
                                    int totalSize = 0;
                                    int lastIndex;
                                    while (true) {
                                        lastIndex = extractor.sampleCount - 1;
                                        if (index >= lastIndex) {
                                            break;
                                        }
                                        extractor.sampleSizes[index] = 0;
                                        while (true) {
                                            // readScratch is asked for headerSize + 1 bytes in
                                            // total, so each pass pulls exactly one more size byte
                                            // into scratch.
                                            int nextHeaderSize = headerSize + 1;
                                            extractor.readScratch(input, nextHeaderSize);
                                            int byteValue = scratch.data[headerSize] & 0xff;
                                            int size = extractor.sampleSizes[index] += byteValue;
                                            if (byteValue != 255) {
                                                totalSize += size;
                                                index++;
                                                headerSize = nextHeaderSize;
                                                break;
                                            }
                                            headerSize = nextHeaderSize;
                                        }
                                    }
                                    // The last sample takes whatever is left: contentSize minus
                                    // the track-number bytes, all header bytes and the other
                                    // sizes. For example, contentSize 1000, a 1-byte track number,
                                    // headerSize 6 and other sizes totalling 600 leave 393.
                                    extractor.sampleSizes[lastIndex] = contentSize - extractor.trackNumberLength
                                            - headerSize - totalSize;
                                } else {
                                    if (lacing != 3) {
                                        throw MalformedDataException.forContainer(null,
                                                new StringBuilder(NPStringFog.decode(""))
                                                .append(lacing).toString());
                                    }
                                    // Lacing 3: the first size is a plain variable-length number,
                                    // and each later size is a signed difference from the previous
                                    // size.
                                    int index = 0;
                                    int totalSize = 0;
                                    int lastIndex;
                                    while (true) {
                                        lastIndex = extractor.sampleCount - 1;
                                        if (index >= lastIndex) {
                                            break;
                                        }
                                        extractor.sampleSizes[index] = 0;
                                        int nextHeaderSize = headerSize + 1;
                                        extractor.readScratch(input, nextHeaderSize);
                                        // A zero first byte has no length-marker bit, so it is
                                        // rejected as malformed.
                                        if (scratch.data[headerSize] == 0) {
                                            throw MalformedDataException.forContainer(null,
                                                    NPStringFog.decode(""));
                                        }
                                        int bit = 0;
                                        long readValue;
                                        // Counts leading zero bits to find the marker bit, whose
                                        // position gives how many extra bytes follow. For example,
                                        // the first byte 0x40 has bit = 1, so one more byte is
                                        // read.
                                        while (true) {
                                            if (bit >= 8) {
                                                readValue = 0L;
                                                headerSize = nextHeaderSize;
                                                break;
                                            }
                                            int mask = 1 << 7 - bit;
                                            if ((scratch.data[headerSize] & mask) == 0) {
                                                bit++;
                                                continue;
                                            }
                                            int end = nextHeaderSize + bit;
                                            extractor.readScratch(input, end);
                                            // The marker bit is cleared and the following bytes
                                            // are appended most significant first, so the bytes
                                            // 0x40 0x05 decode to 5.
                                            readValue = scratch.data[headerSize] & 0xff & ~mask;
                                            for (; nextHeaderSize < end; nextHeaderSize++) {
                                                readValue = readValue << 8 | scratch.data[nextHeaderSize] & 0xff;
                                            }
                                            if (index > 0) {
                                                // Differences are stored with a bias of 2^(7*bit+6)
                                                // - 1 so they can be negative: the bias is 63 for a
                                                // one-byte value and 8191 for a two-byte value. For
                                                // example, the single byte 0x81 decodes to 1, and 1
                                                // - 63 = -62 is then added to the previous size.
                                                readValue -= (1L << bit * 7 + 6) - 1L;
                                            }
                                            headerSize = end;
                                            break;
                                        }
                                        // Values outside int range are malformed, and this check
                                        // also keeps the cast below lossless.
                                        if (readValue < -2147483648L || readValue > 2147483647L) {
                                            throw MalformedDataException.forContainer(null,
                                                    NPStringFog.decode(""));
                                        }
                                        int sampleSize = (int) readValue;
                                        int[] currentSizes = extractor.sampleSizes;
                                        // The difference is applied to the previous size: a
                                        // previous size of 300 and a difference of -62 give 238.
                                        if (index != 0) {
                                            sampleSize += currentSizes[index - 1];
                                        }
                                        currentSizes[index] = sampleSize;
                                        totalSize += sampleSize;
                                        index++;
                                    }
                                    extractor.sampleSizes[lastIndex] = contentSize - extractor.trackNumberLength
                                            - headerSize - totalSize;
                                }
                            } else {
                                // Lacing 2: all samples get equal sizes, computed as the payload
                                // after the track number and the 4 header bytes divided by the
                                // count in integer division. For example, contentSize 301, a
                                // 1-byte track number and 3 samples give (301 - 1 - 4) / 3 = 98
                                // each, and the remainder of 2 is dropped.
                                int laceSize = contentSize - extractor.trackNumberLength - 4;
                                int sampleCount = extractor.sampleCount;
                                Arrays.fill(sizes, 0, sampleCount, laceSize / sampleCount);
                            }
                        }
                        byte[] data = scratch.data;
                        // The timecode is a signed 16-bit value because data[0] is sign-extended
                        // before the shift, so the bytes 0xFF 0xFE give -2. It is scaled and added
                        // to the cluster time.
                        int high = data[0] << 8;
                        int relativeTimecode = data[1] & 0xff | high;
                        long clusterTimeUs = extractor.clusterTimeUs;
                        extractor.blockTimeUs = extractor.scaleTimecode(relativeTimecode) + clusterTimeUs;
                        // The flag becomes 1 when the track type is 2, or when id is 163 and the
                        // top bit of the flags byte is set; otherwise it is 0.
                        extractor.blockFlags = track.type != 2
                                && (id != 163 || (scratch.data[2] & 0x80) != 128) ? 0 : 1;
                        extractor.blockState = 2;
                        extractor.sampleIndex = 0;
                    }
                    // For id 163 every sample is written and committed in one pass. Each sample's
                    // time is offset by sampleIndex times the track's default duration, divided by
                    // 1000 to turn ns into µs. With 20,000,000 ns per sample, the sample at index
                    // 2 lands 40,000 µs after the block time. The state then returns to 0 for the
                    // next block.
                    if (id == 163) {
                        while (true) {
                            int sampleIndex = extractor.sampleIndex;
                            if (sampleIndex >= extractor.sampleCount) {
                                break;
                            }
                            int written = extractor.writeSample(input, track,
                                    extractor.sampleSizes[sampleIndex], false);
                            long blockTimeUs = extractor.blockTimeUs;
                            extractor.commitSample(track,
                                    extractor.sampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs,
                                    extractor.blockFlags, written, 0);
                            extractor.sampleIndex++;
                        }
                        extractor.blockState = 0;
                        return;
                    }
                    // For id 161 samples are only written, and each sampleSizes entry is replaced
                    // by the count that writeSample returned. blockState stays at 2, which is the
                    // state the 165 case requires before it keeps additional data.
                    while (true) {
                        int sampleIndex = extractor.sampleIndex;
                        if (sampleIndex >= extractor.sampleCount) {
                            return;
                        }
                        int[] sizes = extractor.sampleSizes;
                        sizes[sampleIndex] = extractor.writeSample(input, track, sizes[sampleIndex], true);
                        extractor.sampleIndex++;
                    }
                }
                // Unknown track: skips the payload minus the track-number bytes already read, and
                // resets the state for the next block.
                input.skipFully(contentSize - extractor.trackNumberLength);
                extractor.blockState = 0;
                break;
            }
            // Block-addition data is read into blockAddBuffer only while a block is in progress,
            // its addition id is 4 and the track's codec id equals one fixed string. In the other
            // in-progress cases it is skipped, and when blockState is not 2 nothing is consumed.
            case 165:
                if (extractor.blockState == 2) {
                    matroska.MkvTrack track = (matroska.MkvTrack) tracks.get(extractor.blockTrackNumber);
                    if (extractor.blockAddId == 4
                            && NPStringFog.decode("").equals(track.codecId)) {
                        buffer.ByteReader additional = extractor.blockAddBuffer;
                        additional.reset(contentSize);
                        input.readFully(additional.data, 0, contentSize, false);
                    } else {
                        input.skipFully(contentSize);
                    }
                }
                break;
            // requireTrackEntry runs before currentTrack is touched. The payload is kept as the
            // track's config only when the track's block-addition type is one of two specific
            // values, and is skipped otherwise.
            case 16877: {
                extractor.requireTrackEntry(id);
                matroska.MkvTrack current = extractor.currentTrack;
                int addIdType = current.blockAddIdType;
                if (addIdType != 1685485123 && addIdType != 1685480259) {
                    input.skipFully(contentSize);
                } else {
                    input.readFully(current.dolbyVisionConfig = new byte[contentSize], 0, contentSize, false);
                }
                break;
            }
            // Like 25506 and 30322, this copies the whole payload into a fresh array stored on the
            // current track.
            case 16981:
                extractor.requireTrackEntry(id);
                input.readFully(extractor.currentTrack.compressionSettings = new byte[contentSize], 0, contentSize,
                        false);
                break;
            // The key id is read before requireTrackEntry runs, so its bytes are consumed even if
            // that check throws.
            case 18402: {
                byte[] keyId = new byte[contentSize];
                input.readFully(keyId, 0, contentSize, false);
                extractor.requireTrackEntry(id);
                extractor.currentTrack.cryptoData = new EncryptionData(1, keyId, 0, 0);
                break;
            }
            // Right-aligns 0 to 4 ID bytes in a zeroed 4-byte buffer and reads them as one
            // unsigned int, so the 2-byte ID 0x12 0x34 becomes 0x1234. Sizes outside 0..4 throw
            // before anything is read.
            case 21419: {
                buffer.ByteReader seekIdBuffer = extractor.seekIdBuffer;
                if (contentSize < 0 || contentSize > 4) {
                    throw MalformedDataException.forContainer(null, "Invalid seek entry ID size: " + contentSize);
                }
                Arrays.fill(seekIdBuffer.data, (byte) 0);
                input.readFully(seekIdBuffer.data, 4 - contentSize, contentSize, false);
                seekIdBuffer.setPosition(0);
                extractor.seekEntryId = (int) seekIdBuffer.readUnsignedInt();
                break;
            }
            case 25506:
                extractor.requireTrackEntry(id);
                input.readFully(extractor.currentTrack.codecPrivate = new byte[contentSize], 0, contentSize, false);
                break;
            case 30322:
                extractor.requireTrackEntry(id);
                input.readFully(extractor.currentTrack.projectionData = new byte[contentSize], 0, contentSize,
                        false);
                break;
            // Any id not listed above is rejected as malformed input.
            default:
                throw MalformedDataException.forContainer(null,
                        new StringBuilder(NPStringFog.decode("")).append(id).toString());
        }
    }

    /**
     * segmentAt, segmentTime and firstSegment return 0, while segmentCount and
     * availableSegmentCount return 1, so this index describes one segment, numbered 0, spanning
     * the period.
     */
    @Override
    public long segmentAt(long timeUs, long periodDurationUs) {
        return 0L;
    }

    /**
     * Reports segment 0 as available whatever the clock says.
     */
    @Override
    public long firstAvailableSegment(long periodDurationUs, long nowUs) {
        return 0L;
    }

    /**
     * setExtras, setFlags and setLinkUri all forward to the kind 17 ContentInfo builder held in
     * value.
     */
    @Override
    public void setExtras(Bundle extras) {
        contentinfo.ContentInfoApi.setExtras((ContentInfo.Builder) value, extras);
    }

    @Override
    public long availableSegmentCount(long periodDurationUs, long nowUs) {
        return 1L;
    }

    @Override
    public void setFlags(int flags) {
        contentinfo.ContentInfoApi.setFlags((ContentInfo.Builder) value, flags);
    }

    /**
     * Called at the start of an element that has children; the id selects which extractor or track
     * state to reset or create. The extractor's output must already be set, and that is checked
     * first. The nested ifs act as a switch: 160 clears block-group state, 174 opens a new track
     * with defaults, and 187 resets per-cue state. 19899 resets the seek entry, 20533 and 21968
     * flag the current track, 408125543 records the segment, 475249515 starts the cue lists, and
     * 524531317 may send a seek map.
     */
    public void handleMasterStart(long position, int id, long size) throws MalformedDataException {
        matroska.MkvExtractor extractor = (matroska.MkvExtractor) value;
        buffer.StateChecks.ensureNotNull(extractor.output);
        if (id != 160) {
            if (id != 174) {
                if (id != 187) {
                    if (id != 19899) {
                        if (id != 20533) {
                            if (id != 21968) {
                                if (id != 408125543) {
                                    if (id != 475249515) {
                                        // Acts only while no seek map has been sent. If cue-based
                                        // seeking is enabled and the cues position is known, it
                                        // only flags that the cues must be read first. Otherwise
                                        // it sends a map that cannot seek, built from the known
                                        // duration, and marks the map as sent.
                                        if (id == 524531317 && !extractor.seekMapSent) {
                                            if (extractor.cuesSeekEnabled && extractor.cuesPosition != -1L) {
                                                extractor.seekForCues = true;
                                            } else {
                                                extractor.output.seekMap(new seek.NoSeekMap(extractor.durationUs));
                                                extractor.seekMapSent = true;
                                            }
                                        }
                                    } else {
                                        // Both lists start with capacity 12 and fill as cue times
                                        // and positions arrive in handleIntegerElement.
                                        extractor.cueTimes = new LongList(12);
                                        extractor.cuePositions = new LongList(12);
                                    }
                                } else {
                                    // The segment position may be set only once. A later element
                                    // at a different position is malformed, repeating the same
                                    // position is accepted, and -1 marks the position as unset.
                                    long segmentPosition = extractor.segmentPosition;
                                    if (segmentPosition != -1L && segmentPosition != position) {
                                        throw MalformedDataException.forContainer(null, NPStringFog.decode(""));
                                    }
                                    extractor.segmentPosition = position;
                                    extractor.segmentSize = size;
                                }
                            } else {
                                extractor.requireTrackEntry(id);
                                extractor.currentTrack.hasColorInfo = true;
                            }
                        } else {
                            extractor.requireTrackEntry(id);
                            extractor.currentTrack.hasContentEncryption = true;
                        }
                    } else {
                        // -1 marks both fields unset until the seek entry's child elements fill
                        // them.
                        extractor.seekEntryId = -1;
                        extractor.seekEntryPosition = -1L;
                    }
                } else {
                    // Lets the first position of the next cue point be recorded, since the 241
                    // case in handleIntegerElement keeps only one position per cue point.
                    extractor.cuePositionSeen = false;
                }
            } else {
                // Defaults for a new track, kept whenever the track's elements omit a value: -1
                // for unknown sizes, color and primaries, luminance limits of 1000 and 200, one
                // channel at 8000 Hz, and the default flag set.
                matroska.MkvTrack track = new matroska.MkvTrack();
                track.width = -1;
                track.height = -1;
                track.bitsPerChannel = -1;
                track.displayWidth = -1;
                track.displayHeight = -1;
                track.displayUnit = 0;
                track.projectionType = -1;
                track.poseYaw = 0.0F;
                track.posePitch = 0.0F;
                track.poseRoll = 0.0F;
                track.projectionData = null;
                track.stereoMode = -1;
                track.hasColorInfo = false;
                track.colorSpace = -1;
                track.colorTransfer = -1;
                track.colorRange = -1;
                track.maxContentLuminance = 1000;
                track.maxFrameAverageLuminance = 200;
                track.primaryRedX = -1.0F;
                track.primaryRedY = -1.0F;
                track.primaryGreenX = -1.0F;
                track.primaryGreenY = -1.0F;
                track.primaryBlueX = -1.0F;
                track.primaryBlueY = -1.0F;
                track.whitePointX = -1.0F;
                track.whitePointY = -1.0F;
                track.maxMasteringLuminance = -1.0F;
                track.minMasteringLuminance = -1.0F;
                track.channelCount = 1;
                track.audioBitDepth = -1;
                track.sampleRate = 8000;
                track.codecDelayNs = 0L;
                track.seekPreRollNs = 0L;
                track.isDefault = true;
                track.label = NPStringFog.decode("");
                extractor.currentTrack = track;
            }
        } else {
            // Resets block-group state so that a reference flag or discard padding from the
            // previous group does not carry over.
            extractor.hasReferenceBlock = false;
            extractor.discardPaddingNs = 0L;
        }
    }

    @Override
    public void setLinkUri(Uri uri) {
        contentinfo.ContentInfoApi.setLinkUri((ContentInfo.Builder) value, uri);
    }

    /**
     * Builds the ContentInfo and wraps it in a new kind 18 holder, so the returned payload's
     * getters read the built object.
     */
    @Override
    public viewcompat.ContentPayload build() {
        return new viewcompat.ContentPayload(new TypedHolder(((ContentInfo.Builder) value).build()));
    }

    /**
     * Valid only on kind 18 holders, whose value is the wrapped ContentInfo.
     */
    @Override
    public ContentInfo toContentInfo() {
        return (ContentInfo) value;
    }

    @Override
    public long segmentCount(long periodDurationUs) {
        return 1L;
    }

    /**
     * Kind 5 pairs a service source with a compat holder taken from a ServicePair. Every other
     * kind expects a Dependencies bundle and builds a ServiceComponent from its four lazy sources,
     * then config, options and holder. The constructor takes its arguments in a different order
     * from the bundle's fields, so mind the order when changing either.
     */
    @Override
    public Object create() {
        switch (kind) {
            case 5: {
                deps.ServicePair pair = (deps.ServicePair) value;
                services.ServiceSource source = (services.ServiceSource) pair.first;
                compat.CompatHolder holder = (compat.CompatHolder) pair.second;
                return new PairedService(source, holder);
            }
            default: {
                Object shared = engine.ServiceComponent.shared;
                Dependencies dependencies = (Dependencies) value;
                providers.LazyValue firstSource = (providers.LazyValue) dependencies.firstSource;
                ServiceConfig config = (ServiceConfig) dependencies.config;
                engine.ServiceOptions options = (engine.ServiceOptions) dependencies.options;
                providers.LazyValue secondSource = (providers.LazyValue) dependencies.secondSource;
                providers.LazyValue thirdSource = (providers.LazyValue) dependencies.thirdSource;
                providers.LazyValue fourthSource = (providers.LazyValue) dependencies.fourthSource;
                compat.CompatHolder holder = (compat.CompatHolder) dependencies.holder;
                return new engine.ServiceComponent(firstSource, secondSource, thirdSource, fourthSource, config,
                        options, holder);
            }
        }
    }

    /**
     * Returns the ProgressBar held in value as the binding's root view.
     */
    @Override
    public View getRoot() {
        return (ProgressBar) value;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) value).getSource();
    }

    /**
     * Parses the stream as an XML manifest, using a new parser from the held factory on each call
     * and the URI string as the parser's base. A null encoding leaves the parser to detect the
     * encoding, and parser errors are rethrown as manifest format errors.
     */
    @Override
    public Object parse(Uri uri, stream.SourceInputStream input) throws MalformedDataException {
        try {
            XmlPullParser parser = ((XmlPullParserFactory) value).newPullParser();
            parser.setInput(input, null);
            return (manifest.StreamManifest) new manifest.ManifestElementParser(uri.toString()).parse(parser);
        } catch (XmlPullParserException e) {
            throw MalformedDataException.forManifest(null, e);
        }
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) value).getFlags();
    }

    /**
     * Entry step of the text-gathering visitor. Text nodes are appended with whitespace runs
     * collapsed, unless the parent keeps whitespace or the node is raw text, in which case the
     * text is copied unchanged. Before a block element, or before one tag matched by name, a
     * single space is added when text already exists and does not end in whitespace. For example,
     * the text "a" followed by a block holding "b" gives "a b".
     */
    @Override
    public void onEnter(dom.DomNode node, int depth) {
        boolean isText = node instanceof dom.TextItem;
        StringBuilder builder = (StringBuilder) value;
        if (isText) {
            dom.TextItem textItem = (dom.TextItem) node;
            String wholeText = textItem.wholeText();
            if (!ElementNode.keepsWhitespace(textItem.parent)
                    && !(textItem instanceof dom.RawTextItem)) {
                // The flag tells the collapser whether the builder already ends in whitespace, so
                // leading whitespace in this node is not doubled.
                text.StringUtil.appendCollapsedWhitespace(builder, wholeText, dom.TextItem.endsWithWhitespace(builder));
            } else {
                builder.append(wholeText);
            }
        } else if (node instanceof ElementNode) {
            ElementNode element = (ElementNode) node;
            if (builder.length() > 0) {
                TagInfo tag = element.tag;
                if ((tag.block || tag.name.equals(NPStringFog.decode("")))
                        && !dom.TextItem.endsWithWhitespace(builder)) {
                    builder.append(' ');
                }
            }
        }
    }

    /**
     * Returns the sentinel Long.MIN_VALUE + 1, the same value the block handler uses for an unset
     * block duration.
     */
    @Override
    public long nextAvailableTime(long periodDurationUs, long nowUs) {
        return -9223372036854775807L;
    }

    /**
     * Dismiss action for a swipe-dismissible view. If the behavior allows it, the view is slid one
     * width sideways, hidden with alpha 0, and the listener is told if one is set, and the method
     * reports true. Otherwise nothing changes and it returns false.
     */
    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) value;
        boolean canDismiss = behavior.canSwipeDismissView(view);
        int rtl = 0;
        if (canDismiss) {
            if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                rtl = 1;
            }
            int swipeDirection = behavior.swipeDirection;
            // Direction 0 in a right-to-left layout, or direction 1 in a left-to-right layout,
            // moves the view left by its width; every other combination moves it right. For
            // example, a 300 px wide view with direction 1 in a left-to-right layout is offset by
            // -300.
            ViewSupport.offsetHorizontally(view,
                    swipeDirection == 0 && rtl != 0 || swipeDirection == 1 && rtl == 0 ? -view.getWidth()
                    : view.getWidth());
            view.setAlpha(0.0F);
            if (behavior.listener != null) {
                behavior.listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    /**
     * Formats the current time with the held SimpleDateFormat, joins timestamp, tag and message
     * with one separator, and hands the line to a task. The priority argument is not used.
     */
    @Override
    public void log(int priority, String tag, String message) {
        String timestamp = ((SimpleDateFormat) value).format(new Date());
        String separator = NPStringFog.decode("");
        String line = timestamp + separator + tag + separator + message;
        // The task runs on the application's executor, so the caller does not wait for the line to
        // be handled.
        App.execute(new logging.LogTask(line, 1));
    }

    /**
     * The single segment lasts the whole period.
     */
    @Override
    public long segmentDuration(long segment, long periodDurationUs) {
        return periodDurationUs;
    }

    /**
     * Kind 25 factory. It scans every initializer and calls the factory of each one whose class
     * equals modelClass. The last match decides the result, and a match whose factory returns
     * something other than a ViewModel leaves null. A null result throws IllegalArgumentException
     * with the class name appended.
     */
    @Override
    public ViewModel create(Class modelClass, viewmodel.CreationData extras) {
        viewmodel.ModelInitializer[] initializers = (viewmodel.ModelInitializer[]) value;
        ViewModel model = null;
        for (viewmodel.ModelInitializer initializer : initializers) {
            if (util.Checks.areEqual(initializer.modelClass, modelClass)) {
                Object created = initializer.factory.invoke(extras);
                if (created instanceof ViewModel) {
                    model = (ViewModel) created;
                } else {
                    model = null;
                }
            }
        }
        if (model == null) {
            String name = modelClass.getName();
            String message = NPStringFog.decode("")
                    .concat(name);
            throw new IllegalArgumentException(message);
        }
        return model;
    }

    /**
     * Handles an element that carries an integer and dispatches on its id. Most ids copy the
     * number into the current track after requireTrackEntry. Block, cluster and cue times go
     * through scaleTimecode. A group of ids only checks that the number equals the one supported
     * value and throws otherwise. Ids not listed are ignored.
     */
    public void handleIntegerElement(int id, long number) throws MalformedDataException {
        matroska.MkvExtractor extractor = (matroska.MkvExtractor) value;
        // One suffix shared by every unsupported-value message.
        String messageTail = NPStringFog.decode("");
        // 20529 accepts only 0 and 20530 only 1; both checks sit in the else branches at the end
        // of the method.
        if (id != 20529) {
            if (id != 20530) {
                switch (id) {
                    case 131:
                        extractor.requireTrackEntry(id);
                        extractor.currentTrack.type = (int) number;
                        break;
                    case 136:
                        extractor.requireTrackEntry(id);
                        extractor.currentTrack.isDefault = number == 1L;
                        break;
                    case 155:
                        extractor.blockDurationUs = extractor.scaleTimecode(number);
                        break;
                    case 159:
                        extractor.requireTrackEntry(id);
                        extractor.currentTrack.channelCount = (int) number;
                        break;
                    case 176:
                        extractor.requireTrackEntry(id);
                        extractor.currentTrack.width = (int) number;
                        break;
                    case 179:
                        extractor.requireCues(id);
                        // requireCues runs before adding to the cue lists, which handleMasterStart
                        // creates for id 475249515.
                        extractor.cueTimes.add(extractor.scaleTimecode(number));
                        break;
                    case 186:
                        extractor.requireTrackEntry(id);
                        extractor.currentTrack.height = (int) number;
                        break;
                    case 215:
                        extractor.requireTrackEntry(id);
                        extractor.currentTrack.number = (int) number;
                        break;
                    case 231:
                        extractor.clusterTimeUs = extractor.scaleTimecode(number);
                        break;
                    case 238:
                        extractor.blockAddId = (int) number;
                        break;
                    case 241:
                        // Only the first position inside each cue point is recorded; later ones
                        // are ignored until handleMasterStart clears the flag for id 187.
                        if (!extractor.cuePositionSeen) {
                            extractor.requireCues(id);
                            extractor.cuePositions.add(number);
                            extractor.cuePositionSeen = true;
                        }
                        break;
                    case 251:
                        extractor.hasReferenceBlock = true;
                        break;
                    case 16871:
                        extractor.requireTrackEntry(id);
                        extractor.currentTrack.blockAddIdType = (int) number;
                        break;
                    // Ids 16980, 17029, 17143, 18401 and 18408 only validate: the number must be
                    // 3, 1 or 2, 1, 5 and 1 respectively, and anything else rejects the input.
                    case 16980:
                        if (number != 3L) {
                            throw MalformedDataException.forContainer(null,
                                    new StringBuilder(NPStringFog.decode(""))
                                    .append(number).append(messageTail).toString());
                        }
                        break;
                    case 17029:
                        if (number < 1L || number > 2L) {
                            throw MalformedDataException.forContainer(null,
                                    new StringBuilder(NPStringFog.decode(""))
                                    .append(number).append(messageTail).toString());
                        }
                        break;
                    case 17143:
                        if (number != 1L) {
                            throw MalformedDataException.forContainer(null,
                                    new StringBuilder(NPStringFog.decode(""))
                                    .append(number).append(messageTail).toString());
                        }
                        break;
                    case 18401:
                        if (number != 5L) {
                            throw MalformedDataException.forContainer(null,
                                    new StringBuilder(NPStringFog.decode(""))
                                    .append(number).append(messageTail).toString());
                        }
                        break;
                    case 18408:
                        if (number != 1L) {
                            throw MalformedDataException.forContainer(null,
                                    new StringBuilder(NPStringFog.decode(""))
                                    .append(number).append(messageTail).toString());
                        }
                        break;
                    case 21420:
                        // Seek positions are relative to the segment, so the stored segment
                        // position is added: an offset of 4096 with the segment at 1000 gives
                        // 5096.
                        extractor.seekEntryPosition = number + extractor.segmentPosition;
                        break;
                    // Maps stereo mode values 0, 1, 3 and 15 to 0, 2, 1 and 3; any other value
                    // leaves the track's default of -1.
                    case 21432: {
                        int mode = (int) number;
                        extractor.requireTrackEntry(id);
                        if (mode != 0) {
                            if (mode != 1) {
                                if (mode != 3) {
                                    if (mode != 15) {
                                        break;
                                    }
                                    extractor.currentTrack.stereoMode = 3;
                                    break;
                                }
                                extractor.currentTrack.stereoMode = 1;
                                break;
                            }
                            extractor.currentTrack.stereoMode = 2;
                            break;
                        }
                        extractor.currentTrack.stereoMode = 0;
                        break;
                    }
                    case 21680:
                        extractor.requireTrackEntry(id);
                        extractor.currentTrack.displayWidth = (int) number;
                        break;
                    case 21682:
                        extractor.requireTrackEntry(id);
                        extractor.currentTrack.displayUnit = (int) number;
                        break;
                    case 21690:
                        extractor.requireTrackEntry(id);
                        extractor.currentTrack.displayHeight = (int) number;
                        break;
                    case 21930:
                        extractor.requireTrackEntry(id);
                        extractor.currentTrack.isForced = number == 1L;
                        break;
                    // A bits-per-channel value also marks the track as having color info.
                    case 21938: {
                        extractor.requireTrackEntry(id);
                        matroska.MkvTrack current = extractor.currentTrack;
                        current.hasColorInfo = true;
                        current.bitsPerChannel = (int) number;
                        break;
                    }
                    case 21998:
                        extractor.requireTrackEntry(id);
                        extractor.currentTrack.maxBlockAdditionId = (int) number;
                        break;
                    case 22186:
                        extractor.requireTrackEntry(id);
                        extractor.currentTrack.codecDelayNs = number;
                        break;
                    case 22203:
                        extractor.requireTrackEntry(id);
                        extractor.currentTrack.seekPreRollNs = number;
                        break;
                    case 25188:
                        extractor.requireTrackEntry(id);
                        extractor.currentTrack.audioBitDepth = (int) number;
                        break;
                    case 30114:
                        extractor.discardPaddingNs = number;
                        break;
                    // Projection values 0 to 3 are stored unchanged; other values leave the
                    // default of -1.
                    case 30321: {
                        extractor.requireTrackEntry(id);
                        int projection = (int) number;
                        if (projection != 0) {
                            if (projection != 1) {
                                if (projection != 2) {
                                    if (projection != 3) {
                                        break;
                                    }
                                    extractor.currentTrack.projectionType = 3;
                                    break;
                                }
                                extractor.currentTrack.projectionType = 2;
                                break;
                            }
                            extractor.currentTrack.projectionType = 1;
                            break;
                        }
                        extractor.currentTrack.projectionType = 0;
                        break;
                    }
                    case 2352003:
                        extractor.requireTrackEntry(id);
                        extractor.currentTrack.defaultSampleDurationNs = (int) number;
                        break;
                    // The timecode scale is stored on the extractor rather than on a track, so no
                    // track entry is required.
                    case 2807729:
                        extractor.timecodeScale = number;
                        break;
                    // Ids that no case above matches arrive here; the nested switch handles five
                    // color-related ids and ignores every other id.
                    default:
                        switch (id) {
                            // A range value of 1 stores 2 and a value of 2 stores 1; other values
                            // keep -1.
                            case 21945: {
                                extractor.requireTrackEntry(id);
                                int range = (int) number;
                                if (range != 1) {
                                    if (range != 2) {
                                        break;
                                    }
                                    extractor.currentTrack.colorRange = 1;
                                    break;
                                }
                                extractor.currentTrack.colorRange = 2;
                                break;
                            }
                            case 21946: {
                                extractor.requireTrackEntry(id);
                                // The mapping helper returns -1 for a value it does not recognize,
                                // and in that case the track keeps its current transfer.
                                int transfer = common.ColorMapping.transferFromIso((int) number);
                                if (transfer != -1) {
                                    extractor.currentTrack.colorTransfer = transfer;
                                }
                                break;
                            }
                            case 21947: {
                                extractor.requireTrackEntry(id);
                                // The color-info flag is set even when the color-space value is
                                // not recognized and colorSpace stays unchanged.
                                extractor.currentTrack.hasColorInfo = true;
                                int space = common.ColorMapping.spaceFromIso((int) number);
                                if (space != -1) {
                                    extractor.currentTrack.colorSpace = space;
                                }
                                break;
                            }
                            case 21948:
                                extractor.requireTrackEntry(id);
                                extractor.currentTrack.maxContentLuminance = (int) number;
                                break;
                            case 21949:
                                extractor.requireTrackEntry(id);
                                extractor.currentTrack.maxFrameAverageLuminance = (int) number;
                                break;
                            default:
                                break;
                        }
                        break;
                }
            } else if (number != 1L) {
                throw MalformedDataException.forContainer(null,
                        new StringBuilder(NPStringFog.decode(""))
                        .append(number).append(messageTail).toString());
            }
        } else if (number != 0L) {
            throw MalformedDataException.forContainer(null,
                    new StringBuilder(NPStringFog.decode(""))
                    .append(number).append(messageTail).toString());
        }
    }

    /**
     * Hovering over an item in a shown menu first cancels every pending hover task. It then finds
     * that menu's position in shownMenus and schedules a HoverTask 200 ms later together with the
     * menu shown after it. A menu that is not in the list is ignored.
     */
    @Override
    public void onHoverEnter(menu.MenuModel menuModel, MenuEntry item) {
        menu.CascadePopup popupMenu = (menu.CascadePopup) value;
        Handler handler = popupMenu.handler;
        menu.ShownMenu none = null;
        // A null token removes every pending callback and message on the handler, not only those
        // for this menu.
        handler.removeCallbacksAndMessages(null);
        ArrayList shownMenus = popupMenu.shownMenus;
        int size = shownMenus.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menuModel == ((menu.ShownMenu) shownMenus.get(index)).menu) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        // The entry after the found menu is passed to the task; when the found menu is last, null
        // is passed instead.
        index++;
        menu.ShownMenu next = index < shownMenus.size()
                ? (menu.ShownMenu) shownMenus.get(index) : none;
        menu.HoverTask task = new menu.HoverTask(this, next, item, menuModel);
        // The menu is the token, so leaving it cancels the pending task.
        long time = SystemClock.uptimeMillis() + 200L;
        popupMenu.handler.postAtTime(task, menuModel, time);
    }

    /**
     * Each insets update replaces the sheet's edge callback. The old callback is removed from the
     * behavior, and a new one built from the container and these insets is attached to the window
     * and registered. The insets are returned unchanged.
     */
    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        sheet.SheetDialog dialog = (sheet.SheetDialog) value;
        sheet.InsetsCallback previous = dialog.edgeCallback;
        if (previous != null) {
            dialog.behavior.callbacks.remove(previous);
        }

        dialog.edgeCallback = new sheet.InsetsCallback(dialog.container, insets);
        dialog.edgeCallback.attach(dialog.getWindow());
        BottomSheetBehavior behavior = dialog.behavior;
        sheet.InsetsCallback callback = dialog.edgeCallback;
        List callbacks = behavior.callbacks;
        // The contains check keeps the callback from being registered twice.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }

        return insets;
    }

    /**
     * Every segment number maps to the same held location.
     */
    @Override
    public dash.RangedLocation segmentUri(long segment) {
        return (dash.RangedLocation) value;
    }

    /**
     * Creating a model without extras is not supported here; only the two-argument create builds
     * models.
     */
    @Override
    public ViewModel create(Class modelClass) {
        throw new UnsupportedOperationException(NPStringFog.decode(""));
    }

    /**
     * Cancels only the tasks posted with this menu as their token, so pending tasks for other
     * menus stay scheduled.
     */
    @Override
    public void onHoverExit(menu.MenuModel menuModel, MenuEntry item) {
        ((menu.CascadePopup) value).handler.removeCallbacksAndMessages(menuModel);
    }

    @Override
    public long segmentTime(long segment) {
        return 0L;
    }

    @Override
    public long firstSegment() {
        return 0L;
    }

    /**
     * Reads from the wrapped kind 18 ContentInfo, as getSource and getFlags do.
     */
    @Override
    public ClipData getClip() {
        return ((ContentInfo) value).getClip();
    }

    /**
     * Kind 18 prints the wrapped ContentInfo between fixed prefix and suffix text; every other
     * kind uses Object's default form.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 18:
                return new StringBuilder(NPStringFog.decode(""))
                        .append((ContentInfo) value).append(NPStringFog.decode("")).toString();
            default:
                return super.toString();
        }
    }
}
