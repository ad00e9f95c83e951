/*
 * Bridges logging, media-format selection and small factory roles behind one class, whose
 * behaviour is picked by the integer variant fixed at construction. Log output from
 * java.util.logging levels and from direct calls goes to android.util.Log, with levels mapped to
 * Android priorities by toAndroidPriority before printLog and printLogWithTrace write. Variant 6
 * answers the three format methods, which share one hash-then-equals lookup from a descriptor name
 * to an index from 0 to 7. Variant 23 makes onEntry, createSink and close throw, variant 3
 * switches create to a digest wrapper, and every other variant takes each switch's default branch.
 * toParcelBytes is a static helper that packs a list and a timestamp into marshalled Parcel bytes.
 */
package app.log.bridge;

import app.cast.renderer.AudioContext;
import app.dispatch.ParcelConverter;
import app.media2.MediaHandler;
import app.player.util.DigestWrapper;
import app.player.util.ObjectFactory;
import app.view.util.ViewStateHelper;

import transition.Transition;

import resource.ResourceHandle;

import threshold.ThresholdAction;

import descriptor.Descriptor;

import stream.StreamSource;

import strings.TextBuilder;

import fallback.FallbackLoader;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.logging.Level;

import overlay.LevelCoder;
import overlay.OverlayAction;

import codec.ByteCodec;

import writer.RecordWriter;

import parser.LineParser;

import logging.LogRecord;
import collection.LogSink;
import logging.NullSink;
import logging.RecordSink;
import logging.SinkFactory;

import common.TextUtil;
import common.TypedHolder;

import indexed.IndexedAction;
import list.ListAction;
import listoverlay.ListOverlay;
import lookup.Lookup;
import lookup.LookupFactory;
import named.NamedLookup;
import noop.NoopAction;
import selector.SelectorAction;
import slot.Slot;

import obfuse.NPStringFog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ProxyException implements ObjectFactory, MediaHandler, LevelCoder, LookupFactory, RecordWriter, SinkFactory, RecordSink, ViewStateHelper, Callback, ResourceHandle, Transition {


    public static ProxyException sharedInstance;

    /**
     * Stores the variant that every switch in this class dispatches on; the value is final, so one
     * instance keeps one behaviour for its lifetime.
     */
    public ProxyException(int variant) {
        this.variant = variant;
    }

    private final void onRecord(LogRecord item){
    }

    private final void releaseResources(){
    }

    // Selects which of the implemented behaviours this instance provides.
    public final int variant;

    /**
     * The key is neither stored nor read; every instance built this way gets variant 1, which
     * matches no case label and so always takes the default branches.
     */
    public ProxyException(String key) {
        super();
        this.variant = 1;

    }

    /**
     * Converts each item to a Bundle through the ParcelConverter, stores the list and the
     * timestamp under two keys in one Bundle, then writes it to a pooled Parcel and returns its
     * raw bytes. An item that does not convert to a Bundle fails with ClassCastException before
     * any Parcel is obtained, and an empty list still yields a Bundle holding an empty list and
     * the timestamp.
     */
    public static byte[] toParcelBytes(long timestampMs, List<?> items) {
        ParcelConverter converter = new ParcelConverter(17);
        ArrayList<Bundle> bundleFiles = new ArrayList<>(items.size());
        for (Object item : items) {
            bundleFiles.add((Bundle) converter.apply(item));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(NPStringFog.decode(""), bundleFiles);
        bundle.putLong(NPStringFog.decode(""), timestampMs);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        // marshall has already returned the bytes, so recycling here only releases the Parcel to
        // the pool; reading the Parcel after this line would not be valid.
        parcel.recycle();
        return bytes;
    }
    
    /**
     * A null message fails fast with NullPointerException, while a null tag is replaced by a fixed
     * default so Log.println always gets a tag.
     */
    @Override
    public void println(int level, String tag, String msg) {
        Objects.requireNonNull(msg);
        if (tag == null) {
            tag = NPStringFog.decode("");
        }
        Log.println(level, tag, msg);
    }

    /**
     * Both reads throw NoSuchElementException on every call and next returns false, so this object
     * acts as a cursor that is always empty.
     */
    @Override
    public long peekLong() {
            throw new NoSuchElementException();
    }

    @Override
    public long nextLong() {
            throw new NoSuchElementException();
    }

    /**
     * The argument must be a Slot; any other type throws ClassCastException and null throws
     * NullPointerException.
     */
    public int getCount(Object momentarily) {
            return ((Slot) momentarily).count;
    }

    /**
     * The name is ignored: every lookup resolves to the single shared NamedLookup.INSTANCE.
     */
    @Override
    public Lookup forName(String msg) {
        return NamedLookup.INSTANCE;
    }

    /**
     * Maps java.util.logging levels to Android priorities by their integer value: below 500 is
     * VERBOSE, 500 to 799 DEBUG, 800 to 899 INFO, 900 to 999 WARN, and 1000 or more ERROR. With
     * the standard levels FINER (400) gives VERBOSE, FINE (500) and CONFIG (700) give DEBUG, INFO
     * (800) gives INFO, WARNING (900) gives WARN and SEVERE (1000) gives ERROR; custom levels fall
     * into the band of their value.
     */
    public static int toAndroidPriority(Level level) {
        int victim = level.intValue();
        if (victim < 800) {
            if (victim < 500) {
                return Log.VERBOSE;
            }
            return Log.DEBUG;
        } else if (victim < 900) {
            return Log.INFO;
        } else if (victim < 1000) {
            return Log.WARN;
        } else {
            return Log.ERROR;
        }
    }

    /**
     * Level.OFF has the largest int value and would map to ERROR, so it is filtered out before
     * mapping, which turns it into no output.
     */
    @Override
    public void printLog(Level level, String msg) {
        if (level == Level.OFF) {
            return;
        }
        Log.println(toAndroidPriority(level), NPStringFog.decode(""), msg);
    }

    /**
     * The message, a fixed separator and the stack trace are joined into one entry so the trace
     * prints under a single priority and tag; Log.getStackTraceString yields an empty string for a
     * null error.
     */
    @Override
    public void printLogWithTrace(Level level, String msg, Throwable error) {
        if (level == Level.OFF) {
            return;
        }
        int priority = toAndroidPriority(level);
        String text = TextBuilder.start(msg, NPStringFog.decode(""))
                .append(Log.getStackTraceString(error)).toString();
        Log.println(priority, NPStringFog.decode(""), text);
    }


    /**
     * Returns its argument unchanged, so 5 in gives 5 out.
     */
    @Override
    public long passThrough(long minute) {
        return minute;
    }

    /**
     * Only variant 23 rejects records, with UnsupportedOperationException; every other variant
     * accepts and drops them.
     */
    @Override
    public void onEntry(LogRecord item) {
        switch (variant) {
            default:
                return;
            case 23:
                throw new UnsupportedOperationException();
        }
    }

    public void setName(String name1) {
    }

    /**
     * Both arguments are ignored; outside variant 23 each call builds a fresh NullSink, and
     * variant 23 throws just as onEntry and close do.
     */
    @Override
    public LogSink createSink(int fileLevel, int fileFormat) {
        switch (variant) {
            default:
                return new NullSink();
            case 23:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Same contract as getCount: the argument must be a non-null Slot.
     */
    public boolean isBuffered(Object momentarily) {
            return ((Slot) momentarily).buffered;
    }

    public void setTag(String searchTag) {
    }

    /**
     * Returns null for every holder, so callers must handle a missing file.
     */
    @Override
    public File resolveFile(TypedHolder item) {
        return null;
    }

    public void flush() {
    }

    /**
     * Mirrors onEntry: a no-op except for variant 23, which throws, so callers closing a variant
     * 23 instance must expect the exception.
     */
    @Override
    public void close() {
        switch (variant) {
            default:
                return;
            case 23:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Always false, consistent with peekLong and nextLong having no element to return.
     */
    @Override
    public boolean next() {
        return false;
    }

    /**
     * Each call returns a new object: a ByteCodec by default, or for variant 3 a DigestWrapper
     * around a fresh MessageDigest, so no digest state is shared between callers. A missing
     * algorithm is rethrown unchecked, so create declares no checked exception.
     */
    @Override
    public Object create() {
        switch (variant) {
            default:
                    return new ByteCodec();
            case 3:
                try {
                    return new DigestWrapper(MessageDigest.getInstance(
                            NPStringFog.decode("")));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public void writeRecord(TypedHolder typedHolder, android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2 sessionHandle){
    }

    @Override
    public void onFailure(Call call, IOException e){

    }


    @Override
    public void onResponse(Call call, Response response) {
    }

    /**
     * Reads only the first line through a default-charset reader and hands it to LineParser; on an
     * empty stream readLine returns null, and that null is what the parser receives. The uri is
     * not consulted.
     */
    @Override
    public Object readFirstLine(Uri uri, StreamSource source) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(source));
        return LineParser.parse(reader.readLine());
    }

    /**
     * Only variant 6 accepts any format, by comparing the descriptor name against eight fixed
     * names; Objects.equals tolerates a null name, and every other variant rejects all formats.
     */
    @Override
    public boolean supportsFormat(Descriptor format) {
        switch (variant) {
            default:
                return false;
            case 6:
                String mediaType = format.name;
                return Objects.equals(mediaType, NPStringFog.decode("")) ||
                        Objects.equals(mediaType, NPStringFog.decode("")) ||
                        Objects.equals(mediaType, NPStringFog.decode("")) ||
                        Objects.equals(mediaType, NPStringFog.decode("")) ||
                        Objects.equals(mediaType, NPStringFog.decode("")) ||
                        Objects.equals(mediaType, NPStringFog.decode("")) ||
                        Objects.equals(mediaType, NPStringFog.decode("")) ||
                        Objects.equals(mediaType, NPStringFog.decode(""));
        }
    }

    /**
     * Outside variant 6 every format gets code 1. For variant 6 the name is resolved to an index,
     * where indices 0, 1, 2 and 4 give 2 while 3, 5, 6 and 7 give 1; a null name or one that
     * matches no entry throws IllegalArgumentException carrying that name.
     */
    @Override
    public int getLevelCode(Descriptor format) {
        switch (variant) {
            default:
                return 1;
            case 6:
                String mediaType = format.name;
                if (mediaType != null) {
                    // Map the media type to its index by hash first, then by equality.
                    int index = -1;
                    // A matching hash alone is not enough: a different string with the same hash
                    // fails the equals check, leaves index at -1 and ends in the exception below.
                    // For example, a name hashing to 691401887 that passes its equals check
                    // becomes index 4 and returns 2.
                    switch (mediaType.hashCode()) {
                        case -1351681404:
                            if (mediaType.equals(NPStringFog.decode(""))) {
                                index = 0;
                            }
                            break;
                        case -1248334819:
                            if (mediaType.equals(NPStringFog.decode(""))) {
                                index = 1;
                            }
                            break;
                        case -1026075066:
                            if (mediaType.equals(NPStringFog.decode(""))) {
                                index = 2;
                            }
                            break;
                        case -1004728940:
                            if (mediaType.equals(NPStringFog.decode(""))) {
                                index = 3;
                            }
                            break;
                        case 691401887:
                            if (mediaType.equals(NPStringFog.decode(""))) {
                                index = 4;
                            }
                            break;
                        case 822864842:
                            if (mediaType.equals(NPStringFog.decode(""))) {
                                index = 5;
                            }
                            break;
                        case 1668750253:
                            if (mediaType.equals(NPStringFog.decode(""))) {
                                index = 6;
                            }
                            break;
                        case 1693976202:
                            if (mediaType.equals(NPStringFog.decode(""))) {
                                index = 7;
                            }
                            break;
                        default:
                            break;
                    }
                    switch (index) {
                        case 0:
                        case 1:
                        case 2:
                        case 4:
                            return 2;
                        case 3:
                        case 5:
                        case 6:
                        case 7:
                            return 1;
                        default:
                            break;
                    }
                }
                throw new IllegalArgumentException(TextUtil.concat(NPStringFog.decode(""), mediaType));
        }
    }

    /**
     * Only variant 6 can build actions, and every other variant throws IllegalStateException. The
     * name is resolved with the same hash constants and index order as getLevelCode, and each call
     * returns a new action.
     */
    @Override
    public OverlayAction createSinkFor(Descriptor format) {
        switch (variant) {
            default:
                throw new IllegalStateException(NPStringFog.decode(""));
            case 6:
                String mediaType = format.name;
                if (mediaType != null) {
                    // The descriptor's item list is passed only to the actions for indices 0, 4
                    // and 5; the others are built from fixed constructor arguments.
                    List headers = format.items;
                    // Map the media type to its index by hash first, then by equality.
                    int index = -1;
                    switch (mediaType.hashCode()) {
                        case -1351681404:
                            if (mediaType.equals(NPStringFog.decode(""))) {
                                index = 0;
                            }
                            break;
                        case -1248334819:
                            if (mediaType.equals(NPStringFog.decode(""))) {
                                index = 1;
                            }
                            break;
                        case -1026075066:
                            if (mediaType.equals(NPStringFog.decode(""))) {
                                index = 2;
                            }
                            break;
                        case -1004728940:
                            if (mediaType.equals(NPStringFog.decode(""))) {
                                index = 3;
                            }
                            break;
                        case 691401887:
                            if (mediaType.equals(NPStringFog.decode(""))) {
                                index = 4;
                            }
                            break;
                        case 822864842:
                            if (mediaType.equals(NPStringFog.decode(""))) {
                                index = 5;
                            }
                            break;
                        case 1668750253:
                            if (mediaType.equals(NPStringFog.decode(""))) {
                                index = 6;
                            }
                            break;
                        case 1693976202:
                            if (mediaType.equals(NPStringFog.decode(""))) {
                                index = 7;
                            }
                            break;
                        default:
                            break;
                    }
                    // Index 4 yields an AudioContext and index 7 a FallbackLoader, both returned
                    // as OverlayAction; a name with no matching index, or a null name, falls
                    // through to the IllegalArgumentException below.
                    switch (index) {
                        case 0:
                            return new ListAction(headers);
                        case 1:
                            return new ThresholdAction(16);
                        case 2:
                            return new IndexedAction(0);
                        case 3:
                            return new SelectorAction(7);
                        case 4:
                            return new AudioContext(headers);
                        case 5:
                            return new ListOverlay(headers);
                        case 6:
                            return new NoopAction();
                        case 7:
                            return new FallbackLoader();
                        default:
                            break;
                    }
                }
                throw new IllegalArgumentException(TextUtil.concat(NPStringFog.decode(""), mediaType));
        }
    }
}
