/*
 * Bundles many small helper roles into one class, each built on two untyped slots, primary and
 * secondary. Whichever constructor built the instance gives those slots their concrete types, and
 * the type code records the choice. Each method casts the slots to what its role expects, so a
 * method called on an instance built for another role fails with a ClassCastException or
 * NullPointerException. The roles include an event-message encoder, a keyed pool list, a
 * position-to-span int array with full-span items, layout-step records for item holders, RTSP
 * response handling on a session, forwarding of media-source and DRM events through a window-index
 * mapping, tagged logging to sinks, and a monitor-guarded node queue. The static helpers at the
 * top keep a toast and a progress dialog in the shared holder instance.
 */
package app.media2;

import encoding.EncodeOptions;
import encoding.FileEncoder;

import bitmap.BitmapHolder;
import bitmap.DecodeCallbacks;
import bitmap.MarkableInputStream;

import forwarding.DecoderStats;
import forwarding.DrmEventRunnable;
import forwarding.ErrorEventRunnable;
import forwarding.EventHolder;
import forwarding.LoadErrorRunnable;
import forwarding.LoadEventRunnable;
import forwarding.MediaDataRunnable;
import forwarding.StateEventRunnable;
import forwarding.WindowHolder;

import events.AudioEventRunnable;
import events.AudioListener;
import playback.SessionHeader;

import playlist.MediaPlaylist;
import playlist.MultivariantPlaylist;
import playlist.ParserFactory;

import emoji.EditTextWatcher;
import emoji.SpanEditableFactory;

import insets.InsetsLayout;

import collect.FrozenCollection;
import collect.FrozenList;
import collect.ListBuilder;

import datasource.BaseSourceFactory;
import datasource.ContextDataSource;
import datasource.DataSource;
import datasource.DataSourceFactory;
import datasource.SourceInputStream;

import recycler.BoundsCallback;
import recycler.FullSpanItem;
import recycler.InfoRecord;
import recycler.ItemHolder;

import util.UiHelper;

import rtsp.HostRunnable;
import rtsp.KeepAliveTask;
import rtsp.MediaDescription;
import rtsp.MediaPeriodHost;
import rtsp.MediaTrack;
import rtsp.ResponseHeaders;
import rtsp.RtspMessage;
import rtsp.RtspSession;
import rtsp.SessionDescription;
import rtsp.SessionTiming;

import android.app.Dialog;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fongmi.android.tv.App;
import com.xhfy.live.R;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import mediasource.LoadEventInfo;
import mediasource.MediaLoadData;
import mediasource.MediaPeriodId;
import mediasource.MediaSourceListener;

import resource.ResourceHandle;

import ui.AppDialog;

import util.Checks;
import common.EventExecutor;
import common.HandlerEventExecutor;
import common.Utils;

import viewcompat.InsetsListener;
import viewcompat.ViewInsets;
import viewcompat.WindowInsetsWrapper;

import arrays.ArrayMapping;
import arrays.LongKeyArray;

import extractor.ExtractorSink;
import extractor.SeekInfo;
import extractor.TrackSink;

import servers.ConfigProvider;

import web.WebConfig;
import web.WebContext;

import parsing.ManifestParser;

import manifest.FilterableManifest;

import pool.BitmapPool;
import pool.LinkedEntry;
import pool.PoolKey;

import servlet.HolderBase;
import servlet.ServletEntry;

import support.BoundFlags;
import support.ItemInfo;
import support.ParserException;

import metadata.EventMessage;

import queue.QueueNode;

import logging.LogUtils;

import dialogs.DialogBuilder;

import streams.ExceptionCapture;

import bytes.ByteUtil;

import text.TextCase;

import constraint.ConstraintEntry;
import constraint.ConstraintSetData;
import constraint.CustomAttributeParser;

import obfuse.NPStringFog;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * An interface callback that doesn't match the instance's role casts the slots to types they don't
 * hold.
 */
public final class MediaBridge implements FileEncoder, DecodeCallbacks, MediaSourceListener,
        ConfigProvider, ParserFactory, InsetsListener, ManifestParser,
        DataSourceFactory, WebConfig, ExtractorSink {

    /**
     * Set once per instance; the first constructor switches on it to prepare the slots, and
     * toString uses it to pick its output.
     */
    public final int type;
    /**
     * First untyped slot; its runtime type is fixed by the constructor, and every reader casts it
     * without checking.
     */
    public Object primary;
    /**
     * Second untyped slot, cast the same way; several roles replace or clear it later, such as the
     * queue tail, the cached snapshot and the last toast.
     */
    public Object secondary;

    /**
     * Prepares the slots by type code: 4 for encodeEvent; 16 for the pool list used by get, put,
     * removeLast and toString; 18 for the map behind snapshot and setAll, with no snapshot cached
     * yet; 20 for the two span caches; 23 for the layout-step maps; any other code for the
     * logger's thread-local tag and sink list.
     */
    public MediaBridge(int type) {
        this.type = type;
        switch (type) {
            case 4: {
                // 512 bytes is only the starting capacity; the stream grows when a message is
                // longer.
                ByteArrayOutputStream bos = new ByteArrayOutputStream(512);
                primary = bos;
                // The data stream writes through into the byte stream in primary, so encodeEvent
                // can reset one and read the bytes out of the other.
                secondary = new DataOutputStream(bos);
                break;
            }
            case 16: {
                // Sentinel head of the circular entry list: put links new entries just before it,
                // get moves entries to just after it, and removeLast walks backwards from it.
                this.primary = new LinkedEntry(null);
                // Maps each pool key to its list entry, so lookups don't walk the list.
                this.secondary = new HashMap<>();
                break;
            }
            case 18: {
                this.primary = new HashMap<>();
                break;
            }
            case 20: {
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                break;
            }
            case 23: {
                this.primary = new ArrayMapping();
                this.secondary = new LongKeyArray();
                break;
            }
            default: {
                // The thread-local holds a one-shot tag per thread for logMessage; the list holds
                // the sinks that emit writes to.
                this.primary = new ThreadLocal<>();
                this.secondary = new ArrayList<>();
            }
        }
    }

    /**
     * Leaves both slots null, which the roles built this way treat as empty: ensureSize allocates
     * the span array on first use, and poll and enqueue read a null head and tail as an empty
     * queue.
     */
    public MediaBridge(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Type 11; the Rect is scratch space reused by every onApplyWindowInsets call on this
     * instance.
     */
    public MediaBridge(InsetsLayout layout) {
        this.type = 11;
        this.secondary = layout;
        this.primary = new Rect();
    }

    /**
     * Type 19; the entry goes in both slots because getInitParameter and getServletContext read
     * primary as a HolderBase, while getServletName reads secondary as a ServletEntry.
     */
    public MediaBridge(ServletEntry entry) {
        this.type = 19;
        this.secondary = entry;
        this.primary = entry;
    }

    /**
     * Type 22; one BoundFlags is created here and reused by findBoundedView and
     * isViewFullyVisible, which overwrite all of its bounds and flags before each check.
     */
    public MediaBridge(BoundsCallback callback) {
        this.type = 22;
        this.primary = callback;
        BoundFlags boundFlags = new BoundFlags(0);
        boundFlags.flags = 0;
        this.secondary = boundFlags;
    }

    /**
     * Type 29; holds a play reply, which onPlayResponse reads as response.primary for the start
     * time and response.secondary for the track timings.
     */
    public MediaBridge(SessionTiming timing, FrozenList trackTimings) {
        this.type = 29;
        this.primary = timing;
        this.secondary = FrozenCollection.copyOf(trackTimings);
    }

    /**
     * Type 26; the session in secondary is the object that every RTSP response handler here reads
     * and updates.
     */
    public MediaBridge(RtspSession session) {
        this.type = 26;
        this.secondary = session;
        this.primary = Utils.createHandler(null);
    }

    /**
     * Type 6; keeps only the context.
     */
    public MediaBridge(Context context) {
        this.type = 6;
        this.primary = context;
    }

    /**
     * Type 17; keeps the application context instead of the given one, plus the base factory that
     * createDataSource asks for each upstream source.
     */
    public MediaBridge(Context context, BaseSourceFactory baseFactory) {
        this.type = 17;
        this.primary = context.getApplicationContext();
        this.secondary = baseFactory;
    }

    /**
     * Type 5; a handler is required only when a listener is given. With no listener both slots
     * stay null, so notifyDisabled posts nothing.
     */
    public MediaBridge(Handler handler, AudioListener listener) {
        this.type = 5;
        this.primary = listener != null ? Objects.requireNonNull(handler) : null;
        this.secondary = listener;
    }

    /**
     * Type 10; attaches a text watcher to the field and installs one editable factory shared by
     * every field set up this way.
     */
    public MediaBridge(EditText editText) {
        this.type = 10;
        this.primary = editText;
        EditTextWatcher watcher = new EditTextWatcher(editText);
        this.secondary = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked creation under the shared lock, so threads racing here create at most one
        // factory; the inner check catches a thread that lost the race.
        if (SpanEditableFactory.instance == null) {
            synchronized (SpanEditableFactory.LOCK) {
                if (SpanEditableFactory.instance == null) {
                    SpanEditableFactory factory = new SpanEditableFactory();
                    try {
                        // The class lookup runs without initialising the class, and any failure is
                        // ignored, so the factory is still published with watcherClass left as it
                        // was.
                        SpanEditableFactory.watcherClass = Class.forName(NPStringFog.decode(""), false,
                                SpanEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                    }
                    SpanEditableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(SpanEditableFactory.instance);
    }

    /**
     * Stores both arguments in the slots of the same name, with any type code.
     */
    public MediaBridge(Object primary, Object secondary, int type) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Stores the arguments crosswise, the first into secondary and the second into primary; the
     * flag only selects this overload.
     */
    public MediaBridge(Object primary, Object secondary, int type, boolean flag) {
        this.type = type;
        this.secondary = primary;
        this.primary = secondary;
    }

    // Number of rows needed to lay out itemCount items in rows of spanCount.
    public static int countRows(int max, int space) {
        // index counts items in the current row and num counts full rows. With max 7 and space 3,
        // index reaches 3 twice and resets, giving num 2 and a final index of 1, so the result is
        // 3. With space 0 or less, the second branch fires on every item.
        int num = 0, index = 0;
        for (int i = 0; i < max; i++) {
            index++;
            if (index == space) {
                index = 0;
                num++;
            } else if (index > space) {
                index = 1;
                num++;
            }
        }
        // A partly filled last row counts as one more row; max 0 gives 0.
        return index > 0 ? num + 1 : num;
    }

    /**
     * Resource id 0 is treated as no message and shows nothing.
     */
    public static void showToastRes(int resId) {
        if (resId != 0) {
            showToast(UiHelper.getString(resId));
        }
    }

    /**
     * The shared holder's secondary slot remembers the last toast. It is cancelled first, so a new
     * message replaces the old one instead of waiting behind it; an empty or null message only
     * cancels.
     */
    public static void showToast(String msg) {
        MediaBridge impl = UiHelper.holder;
        Toast toast = (Toast) impl.secondary;
        if (toast != null) {
            toast.cancel();
        }
        if (!TextUtils.isEmpty(msg)) {
            Toast instance = Toast.makeText(App.instance, msg, Toast.LENGTH_LONG);
            impl.secondary = instance;
            instance.show();
        }
    }

    /**
     * A null or empty exception message yields just the resource string; otherwise the resource
     * string, a separator and the exception message are joined.
     */
    public static String errorMessage(int resId, Throwable throwable) {
        if (TextUtils.isEmpty(throwable.getMessage())) {
            return UiHelper.getString(resId);
        } else {
            return UiHelper.getString(resId) + NPStringFog.decode("") + throwable.getMessage();
        }
    }

    /**
     * Dismissing first keeps at most one progress dialog referenced by the shared holder.
     */
    public static void showProgress(Context context) {
        dismissProgress();
        MediaBridge impl = UiHelper.holder;
        View progressView = LayoutInflater.from(context).inflate(R.layout.view_progress, null, false);
        if (progressView == null) {
            throw new NullPointerException(NPStringFog.decode(""));
        }
        ProgressBar progressBar = (ProgressBar) progressView;
        Dialog dialog = new DialogBuilder(context).setView(progressBar).create();
        impl.primary = dialog;
        // The window background is made transparent so that only the progress bar itself is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((AppDialog) impl.primary).show();
    }

    /**
     * Any exception from dismiss is swallowed, so a call with no dialog shown, or after its window
     * is gone, does nothing visible.
     */
    public static void dismissProgress() {
        MediaBridge impl = UiHelper.holder;
        try {
            if ((AppDialog) impl.primary != null) {
                ((AppDialog) impl.primary).dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * primary is an int array indexed by adapter position, where -1 means no span recorded, and
     * secondary is an optional list of full-span items. Removing count items at fromIndex shifts
     * later entries down and keeps the list in step. With length 10, fromIndex 2 and count 3,
     * entries 5 to 9 move to 2 to 6, and 7 to 9 become -1. Nothing happens when the array is
     * missing or fromIndex is past its end.
     */
    public void offsetForRemoval(int fromIndex, int count) {
        if (this.primary != null && fromIndex < ((int[]) this.primary).length) {
            int to = fromIndex + count;
            // Growing the array to cover index to keeps the source range of the copy inside it.
            ensureSize(to);
            // from 的index不用参与,全部前移
            System.arraycopy(this.primary, to, this.primary, fromIndex,
                    ((int[]) this.primary).length - fromIndex - count);
            // The last count slots now hold stale copies, so they are reset to -1.
            Arrays.fill((int[]) this.primary, ((int[]) this.primary).length - count,
                    ((int[]) this.primary).length, -1);
            if (this.secondary != null) {
                // Walks backwards so that removing an item doesn't skip the one after it. Items
                // inside the removed range are dropped and later ones move down by count, so in
                // the example above a full-span item at 6 becomes 3.
                for (int i = ((List<?>) this.secondary).size() - 1; i >= 0; i--) {
                    FullSpanItem pos = (FullSpanItem) ((List<?>) this.secondary).get(i);
                    if (pos.position >= fromIndex) {
                        if (pos.position < to) {
                            ((List<?>) this.secondary).remove(i);
                        } else {
                            pos.position -= count;
                        }
                    }
                }
            }
        }
    }

    /**
     * Serialises the message into the shared buffer and returns a new array from toByteArray, so
     * calls on one instance must not overlap, but the returned bytes belong to the caller.
     */
    public byte[] encodeEvent(EventMessage eventMessage) {
        ((ByteArrayOutputStream) this.primary).reset();
        DataOutputStream dataOutputStream = (DataOutputStream) this.secondary;
        try {
            // writeBytes keeps only the low eight bits of each char, and each string field ends
            // with a zero byte.
            dataOutputStream.writeBytes(eventMessage.scheme);
            dataOutputStream.writeByte(0);
            // A null value is written as the fixed fallback string, so both zero-terminated fields
            // are still present.
            String value = eventMessage.value != null ? eventMessage.value : NPStringFog.decode("");
            dataOutputStream.writeBytes(value);
            dataOutputStream.writeByte(0);
            // Each long is written as eight big-endian bytes; the raw message data follows with no
            // length prefix.
            dataOutputStream.writeLong(eventMessage.durationMs);
            dataOutputStream.writeLong(eventMessage.id);
            dataOutputStream.write(eventMessage.messageData);
            dataOutputStream.flush();
            // An IOException from the stream is rethrown wrapped in a RuntimeException.
            return ((ByteArrayOutputStream) this.primary).toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Every forwarding callback follows this pattern: map the child's window index and period id
     * with getEventParameters, drop the event when that returns null, and otherwise post a
     * runnable to the holder's dispatcher. Here LoadEventRunnable gets code 0, where
     * onLoadCompleted passes 1 and onLoadCanceled passes 2.
     */
    @Override
    public void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {
        Pair eventParameters = getEventParameters(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            EventExecutor executor = ((EventHolder) this.secondary).dispatcher;
            LoadEventRunnable runnable = new LoadEventRunnable(this, eventParameters, loadEventInfo,
                    mediaLoadData, 0);
            ((HandlerEventExecutor) executor).post(runnable);
        }
    }

    /**
     * Handles a reply whose payload lists supported method codes. Once onPlayResponse has created
     * the keep-alive task, later replies are ignored here.
     */
    public void onOptionsResponse(RtspMessage response) {
        RtspSession session = (RtspSession) this.secondary;
        if (session.keepAliveTask != null) {
            return;
        }
        // An empty method list is accepted as is. A non-empty one must contain code 2, or the
        // session listener gets an error and no further request is sent.
        FrozenCollection supportedMethods = (FrozenCollection) response.payload;
        if (!supportedMethods.isEmpty() &&
                !supportedMethods.contains(2)) {
            session.listener.onError(NPStringFog.decode(""),
                    null);
            return;
        }
        Uri uri = session.uri;
        String sessionId = session.sessionId;
        // Continues the exchange by having the sender issue a describe request with the session's
        // uri and id.
        session.messageSender.sendDescribeRequest(uri, sessionId);
    }

    /**
     * Scans children from fromIndex toward toIndex, exclusive, in whichever direction toIndex
     * lies; equal indexes return null at once. A child matching preferredFlags is returned
     * immediately. A child matching only acceptableFlags is remembered, so the last such child in
     * scan order wins.
     */
    public View findBoundedView(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        BoundsCallback callback = (BoundsCallback) this.primary;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        int step = toIndex > fromIndex ? 1 : -1;
        View acceptableMatch = null;
        for (; fromIndex != toIndex; fromIndex += step) {
            View child = callback.getChildAt(fromIndex);
            int childStart = callback.getChildStart(child);
            int childEnd = callback.getChildEnd(child);
            BoundFlags boundFlags = (BoundFlags) this.secondary;
            boundFlags.parentStart = parentStart;
            boundFlags.parentEnd = parentEnd;
            boundFlags.childStart = childStart;
            boundFlags.childEnd = childEnd;
            // A zero flag set turns that check off, so passing 0 for both returns null.
            if (preferredFlags != 0) {
                boundFlags.flags = preferredFlags;
                if (boundFlags.matches()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                boundFlags.flags = acceptableFlags;
                if (boundFlags.matches()) {
                    acceptableMatch = child;
                }
            }
        }
        // Null when no child met either flag set.
        return acceptableMatch;
    }

    public void notifyDisabled(DecoderStats stats) {
        // Acquires the counters' monitor so their latest values are visible before posting.
        synchronized (stats) {
        }
        // The handler is null on instances built without a listener, and then the stats are not
        // reported; otherwise AudioEventRunnable with code 1 runs on the handler's thread.
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new AudioEventRunnable(this, stats, 1));
        }
    }

    /**
     * Clears span entries from position up to the next full-span item and returns the exclusive
     * end of the cleared range, or -1 when there is no array or position is beyond it. With length
     * 20, position 5 and full-span items at 5 and 9, the item at 5 is dropped and the one at 9
     * becomes the end. Entries 5 to 9 are cleared and 10 is returned.
     */
    public int invalidateAfter(int position) {
        int[] data = (int[]) this.primary;
        if (data == null) {
            return -1;
        }
        if (position >= data.length) {
            return -1;
        }
        List fullSpanItems = (List) this.secondary;
        int endPosition = -1;
        if (fullSpanItems != null) {
            FullSpanItem exactItem = null;
            // A full-span item starting exactly at position is removed first, so it can't serve as
            // the end below.
            for (int i = fullSpanItems.size() - 1; i >= 0; i--) {
                FullSpanItem item = (FullSpanItem) ((List) this.secondary).get(i);
                if (item.position == position) {
                    exactItem = item;
                    break;
                }
            }
            if (exactItem != null) {
                ((List) this.secondary).remove(exactItem);
            }
            int size = ((List) this.secondary).size();
            int nextIndex = -1;
            // Picks the first item in list order at or after position, and removes it as well.
            for (int i = 0; i < size; i++) {
                if (((FullSpanItem) ((List) this.secondary).get(i)).position >= position) {
                    nextIndex = i;
                    break;
                }
            }
            if (nextIndex != -1) {
                FullSpanItem nextItem = (FullSpanItem) ((List) this.secondary).get(nextIndex);
                ((List) this.secondary).remove(nextIndex);
                endPosition = nextItem.position;
            }
        }
        // With no later full-span item, everything from position to the end is cleared and the
        // array length is returned; that is 20 in the example when no items exist.
        if (endPosition == -1) {
            int[] cleared = (int[]) this.primary;
            Arrays.fill(cleared, position, cleared.length, -1);
            return ((int[]) this.primary).length;
        }
        // Clamped so that an item at the last index still yields an end within the array.
        int end = Math.min(endPosition + 1, ((int[]) this.primary).length);
        Arrays.fill((int[]) this.primary, position, end, -1);
        return end;
    }

    /**
     * Forgets a holder in both layout maps: secondary maps long keys to holders, and primary maps
     * holders to InfoRecord objects.
     */
    public void removeHolder(ItemHolder holder) {
        LongKeyArray oldChangedHolders = (LongKeyArray) this.secondary;
        // Matches by identity from the back and stops at the first hit. The slot is marked DELETED
        // with the garbage flag set instead of being removed; a slot already marked is left alone.
        for (int index = oldChangedHolders.size() - 1; index >= 0; --index) {
            if (holder == oldChangedHolders.valueAt(index)) {
                if (oldChangedHolders.values[index] != LongKeyArray.DELETED) {
                    oldChangedHolders.values[index] = LongKeyArray.DELETED;
                    oldChangedHolders.garbage = true;
                }
                break;
            }
        }

        // The record is reset before it goes back to the shared pool, so the next obtain doesn't
        // see this holder's info.
        InfoRecord record = (InfoRecord) ((ArrayMapping) this.primary).remove(holder);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            InfoRecord.POOL.release(record);
        }
    }

    /**
     * Both arguments are ignored, and every track is written to the one sink in primary.
     */
    @Override
    public TrackSink track(int id, int trackType) {
        return (TrackSink) this.primary;
    }

    /**
     * Builds the final text and hands it to each sink in the secondary list, in list order.
     * Because the method is synchronized, calls on one instance reach the sinks one at a time.
     */
    public synchronized void emit(String tag, int priority, String message,
                                  Throwable throwable) {
        // With both a message and a throwable, the stack trace is appended after a separator; with
        // only a throwable, the stack trace becomes the message.
        if (throwable != null && message != null) {
            message += NPStringFog.decode("") + LogUtils.getStackTrace(throwable);
        }
        if (throwable != null && message == null) {
            message = LogUtils.getStackTrace(throwable);
        }
        // An empty or null result is replaced by a fixed text, so sinks are not given null.
        if (message == null || message.length() == 0) {
            message = NPStringFog.decode("");
        }

        for (LogSink sink
                : (ArrayList<LogSink>) this.secondary) {
            sink.log(priority, tag, message);
        }
    }

    /**
     * Handles the play reply. The session must be in state 1 or 2, as set by onSetupResponse or
     * onPauseResponse, or checkState throws; it then moves to state 2. The response is a type-29
     * instance whose slots hold the timing and the track timings.
     */
    public void onPlayResponse(MediaBridge response) {
        RtspSession session = (RtspSession) this.secondary;
        int oldState = session.rtspState;
        Checks.checkState(oldState == 1 || oldState == 2);
        session.rtspState = 2;
        // The keep-alive task is created once per session and first runs after half the session
        // timeout, so a timeout of 60000 ms schedules it 30000 ms later. The started flag prevents
        // a second posting.
        if (session.keepAliveTask == null) {
            long intervalMs = session.sessionTimeoutMs / 2L;
            KeepAliveTask keepAliveTask = new KeepAliveTask(session, intervalMs);
            session.keepAliveTask = keepAliveTask;
            if (!keepAliveTask.started) {
                keepAliveTask.started = true;
                keepAliveTask.handler.postDelayed(keepAliveTask,
                        intervalMs);
            }
        }
        // Resets the pending seek to -9223372036854775807, one above Long.MIN_VALUE, which
        // onPauseResponse reads as no seek waiting.
        session.pendingSeekPositionUs = -9223372036854775807L;
        long startUs = Utils.msToUs(((SessionTiming) response.primary).startMs);
        FrozenCollection trackTimings
                = (FrozenCollection) response.secondary;
        session.playbackListener.onPlaybackStarted(startUs, trackTimings);
    }

    /**
     * Same forwarding as onLoadStarted, with MediaDataRunnable code 0; onDownstreamFormatChanged
     * uses code 1.
     */
    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Pair eventParameters = getEventParameters(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            EventExecutor executor = ((EventHolder) this.secondary).dispatcher;
            MediaDataRunnable runnable = new MediaDataRunnable(this, eventParameters, mediaLoadData, 0);
            ((HandlerEventExecutor) executor).post(runnable);
        }
    }

    /**
     * If the queue is empty, waits once for at most one second, then polls. enqueue's notifyAll
     * can end the wait early. The result is null when nothing arrived in time or the wake-up was
     * spurious.
     */
    public synchronized QueueNode pollWithTimeout() throws InterruptedException {
        if (this.primary == null) {
            // wait releases this monitor, which is what lets enqueue run in the meantime.
            wait(1000);
        }
        return poll();
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId,
            MediaLoadData mediaLoadData) {
        Pair eventParameters = getEventParameters(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            EventExecutor executor = ((EventHolder) this.secondary).dispatcher;
            MediaDataRunnable runnable = new MediaDataRunnable(this, eventParameters, mediaLoadData, 1);
            ((HandlerEventExecutor) executor).post(runnable);
        }
    }

    /**
     * Logs at priority 3 after turning the object into text: arrays are printed element by
     * element, nested object arrays recursively, and null becomes a fixed text. No format
     * arguments are passed, so logMessage skips String.format and any percent signs in the text
     * stay literal.
     */
    public void debug(Object message) {
        logMessage(3, null,
                message == null ? NPStringFog.decode("")
                : !message.getClass().isArray() ? message.toString()
                : message instanceof boolean[] ? Arrays.toString((boolean[]) message)
                : message instanceof byte[] ? Arrays.toString((byte[]) message)
                : message instanceof char[] ? Arrays.toString((char[]) message)
                : message instanceof short[] ? Arrays.toString((short[]) message)
                : message instanceof int[] ? Arrays.toString((int[]) message)
                : message instanceof long[] ? Arrays.toString((long[]) message)
                : message instanceof float[] ? Arrays.toString((float[]) message)
                : message instanceof double[] ? Arrays.toString((double[]) message)
                : message instanceof Object[] ? Arrays.deepToString((Object[]) message)
                : NPStringFog.decode(""));
    }

    /**
     * DRM forwarding codes for DrmEventRunnable: loaded 0, restored 1, removed 2 and released 3.
     */
    @Override
    public void onDrmKeysRemoved(int windowIndex, MediaPeriodId mediaPeriodId) {
        Pair eventParameters = getEventParameters(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            EventExecutor executor = ((EventHolder) this.secondary).dispatcher;
            DrmEventRunnable runnable = new DrmEventRunnable(this, eventParameters, 2);
            ((HandlerEventExecutor) executor).post(runnable);
        }
    }

    /**
     * Handles the setup reply. Any state other than -1 is accepted and becomes 1. The session id
     * and timeout from the header are stored; onPlayResponse later uses the timeout to set the
     * keep-alive interval.
     */
    public void onSetupResponse(RtspMessage response) {
        RtspSession session = (RtspSession) secondary;
        Checks.checkState(session.rtspState != -1);
        session.rtspState = 1;
        SessionHeader sessionHeader = (SessionHeader) response.payload;
        session.sessionId = sessionHeader.sessionId;
        // Runs after the fields are updated, so continueSetup sees the new session id and timeout.
        session.sessionTimeoutMs = sessionHeader.timeoutMs;
        session.continueSetup();
    }

    /**
     * Removes and returns the head, or null when the queue is empty. When the last node leaves,
     * the tail in secondary is cleared too, keeping head and tail null together as enqueue
     * expects.
     */
    public synchronized QueueNode poll() {
        QueueNode head = (QueueNode) this.primary;
        if (head != null && (this.primary = head.next) == null) {
            this.secondary = null;
        }
        return head;
    }

    @Override
    public void onDrmKeysLoaded(int windowIndex, MediaPeriodId mediaPeriodId) {
        Pair eventParameters = getEventParameters(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            EventExecutor executor = ((EventHolder) this.secondary).dispatcher;
            DrmEventRunnable runnable = new DrmEventRunnable(this, eventParameters, 0);
            ((HandlerEventExecutor) executor).post(runnable);
        }
    }

    @Override
    public void onListChanged(List list) {
    }

    /**
     * Takes a value for key from the pool list, or null when none is stored. A missing entry is
     * created, and the entry is moved to the front, just after the head, marking it as most
     * recently used. After put(k, a) and put(k, b), get(k) returns b, then a, then null.
     */
    public Object get(PoolKey key) {
        HashMap keyToEntry = (HashMap) this.secondary;
        LinkedEntry entry = (LinkedEntry) keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            keyToEntry.put(key, entry);
        } else {
            // When an entry for an equal key already exists, the passed key is not stored, and
            // offer is called on it.
            key.offer();
        }
        // Unlink the entry and move it to the front of the list.
        LinkedEntry prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
        LinkedEntry head = (LinkedEntry) this.primary;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        // Values are taken from the end of the list, so the most recently put value comes out
        // first.
        ArrayList values = entry.values;
        int size = values != null ? values.size() : 0;
        return size > 0 ? entry.values.remove(size - 1) : null;
    }

    /**
     * Clears only bit 1 of the holder's record and keeps the record even when no other bit is
     * left; an unknown holder is ignored.
     */
    public void removeFromDisappeared(ItemHolder holder) {
        InfoRecord record = (InfoRecord) ((ArrayMapping) this.primary).getOrDefault(holder, null);
        if (record == null) {
            return;
        }
        record.flags &= ~1;
    }

    /**
     * Wraps the inner parser in a type-13 instance together with the stream-key list, so that its
     * parse filters each manifest by those keys.
     */
    @Override
    public ManifestParser createParser() {
        return new MediaBridge(((ParserFactory) this.primary).createParser(),
                (List) this.secondary, 13);
    }

    /**
     * The same wrapping, for media playlist parsers built from the given playlists.
     */
    @Override
    public ManifestParser createMediaParser(MultivariantPlaylist multivariantPlaylist,
                                            MediaPlaylist previousMediaPlaylist) {
        return new MediaBridge(((ParserFactory) this.primary)
                .createMediaParser(multivariantPlaylist, previousMediaPlaylist),
                (List) this.secondary, 13);
    }

    /**
     * LoadEventRunnable code 2; see onLoadStarted.
     */
    @Override
    public void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {
        Pair eventParameters = getEventParameters(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            EventExecutor executor = ((EventHolder) this.secondary).dispatcher;
            LoadEventRunnable runnable = new LoadEventRunnable(this, eventParameters, loadEventInfo,
                    mediaLoadData, 2);
            ((HandlerEventExecutor) executor).post(runnable);
        }
    }

    /**
     * Priority 6, with the throwable passed on to emit.
     */
    public void error(Throwable throwable, String message, Object... args) {
        this.logMessage(6, throwable, message, args);
    }

    /**
     * Opens a gap of itemCount entries at position: later entries shift up, the gap fills with -1,
     * and full-span items at or after position move up by itemCount. With length 10, position 2
     * and itemCount 3, entries 2 to 6 move to 5 to 9, entries pushed past the end are lost, and 2
     * to 4 become -1. A full-span item at 2 moves to 5.
     */
    public void offsetForAddition(int position, int itemCount) {
        if (this.primary == null || position >= ((int[]) this.primary).length) {
            return;
        }
        int begin = position;
        int to = position + itemCount;
        // Grows the array so that position + itemCount is a valid index before the copy.
        ensureSize(to);
        // position也得空着
        System.arraycopy(this.primary, begin, this.primary, to,
                ((int[]) this.primary).length - begin - itemCount);
        Arrays.fill((int[]) this.primary, begin, to, -1);
        //修改Positions
        List<FullSpanItem> positions =
                (List<FullSpanItem>) this.secondary;
        if (positions != null) {
            for (int i = positions.size() - 1; i >= 0; i--) {
                FullSpanItem pos = positions.get(i);
                if (pos.position >= begin) {
                    pos.position += itemCount;
                }
            }
        }
    }

    /**
     * Reads one constraint set from the parser and stores it in the SparseArray in secondary,
     * under the id taken from the id attribute. Only the first matching attribute is used, because
     * the loop breaks after it; with no such attribute, nothing is read or stored.
     */
    public void loadConstraintSet(Context context, XmlResourceParser parser) {
        ConstraintSetData set = new ConstraintSetData();
        int attributesSize = parser.getAttributeCount();
        for (int i = 0; i < attributesSize; i++) {
            String attrName = parser.getAttributeName(i);
            String idAttribute = NPStringFog.decode("");
            if (!idAttribute.equals(attrName)) {
                continue;
            }
            String attrValue = parser.getAttributeValue(i);
            int id;
            // A value containing the separator is resolved as the resource name after the first
            // '/', with the attribute name as resource type. getIdentifier returns 0 for an
            // unknown name, so only values without the separator reach the numeric parse below.
            if (attrValue.contains(NPStringFog.decode(""))) {
                String resourceName = attrValue.substring(attrValue.indexOf('/') + 1);
                id = context.getResources().getIdentifier(resourceName, idAttribute, context.getPackageName());
            } else {
                id = -1;
            }
            // The numeric form skips the first character and parses the rest as a decimal int,
            // throwing NumberFormatException if it isn't one. A one-character value leaves id at
            // -1.
            if (id == -1) {
                if (attrValue.length() > 1) {
                    id = Integer.parseInt(attrValue.substring(1));
                } else {
                    NPStringFog.decode("");
                }
            }

            // The label lets the closing-tag check jump straight out of the try block to the put
            // below, skipping the rest of the document.
            parse:
            try {
                ConstraintEntry constraint = null;
                // Parsing starts from the parser's current event, not from the document start.
                int eventType = parser.getEventType();
                String constraintTag = NPStringFog.decode("");
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT:
                            parser.getName();
                            break;
                        case XmlPullParser.START_TAG: {
                            String tagName = parser.getName();
                            int tagType;
                            // Switches on the hash and then checks equals, so a different tag with
                            // a colliding hash still maps to -1 and is ignored.
                            switch (tagName.hashCode()) {
                                case -2025855158:
                                    tagType = tagName.equals(NPStringFog.decode("")) ? 5 : -1;
                                    break;
                                case -1984451626:
                                    tagType = tagName.equals(NPStringFog.decode("")) ? 6 : -1;
                                    break;
                                case -1269513683:
                                    tagType = tagName.equals(NPStringFog.decode("")) ? 3 : -1;
                                    break;
                                case -1238332596:
                                    tagType = tagName.equals(NPStringFog.decode("")) ? 4 : -1;
                                    break;
                                case -71750448:
                                    tagType = tagName.equals(NPStringFog.decode("")) ? 1 : -1;
                                    break;
                                case 1331510167:
                                    tagType = tagName.equals(NPStringFog.decode("")) ? 2 : -1;
                                    break;
                                case 1791837707:
                                    tagType = tagName.equals(NPStringFog.decode("")) ? 7 : -1;
                                    break;
                                case 1803088381:
                                    tagType = tagName.equals(constraintTag) ? 0 : -1;
                                    break;
                                default:
                                    tagType = -1;
                                    break;
                            }
                            String missingConstraint = NPStringFog.decode("");
                            switch (tagType) {
                                // Codes 0 to 2 start a new constraint from the tag's attributes; 1
                                // marks it as a guideline, and 2 sets helper type 1. Codes 3 to 7
                                // fill one section of the open constraint and throw with the line
                                // number when none is open.
                                case 0:
                                    constraint = ConstraintSetData.createConstraint(context, Xml
                                            .asAttributeSet(parser));
                                    break;
                                case 1: {
                                    constraint = ConstraintSetData.createConstraint(context, Xml
                                            .asAttributeSet(parser));
                                    constraint.layout.isGuideline = true;
                                    break;
                                }
                                case 2: {
                                    constraint = ConstraintSetData.createConstraint(context, Xml
                                            .asAttributeSet(parser));
                                    constraint.layout.helperType = 1;
                                    break;
                                }
                                case 3: {
                                    if (constraint == null) {
                                        throw new RuntimeException(
                                                missingConstraint + parser.getLineNumber());
                                    }
                                    constraint.propertySet.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                    break;
                                }
                                case 4: {
                                    if (constraint == null) {
                                        throw new RuntimeException(
                                                missingConstraint + parser.getLineNumber());
                                    }
                                    constraint.transform.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                    break;
                                }
                                case 5: {
                                    if (constraint == null) {
                                        throw new RuntimeException(
                                                missingConstraint + parser.getLineNumber());
                                    }
                                    constraint.layout.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                    break;
                                }
                                case 6: {
                                    if (constraint == null) {
                                        throw new RuntimeException(
                                                missingConstraint + parser.getLineNumber());
                                    }
                                    constraint.motion.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                    break;
                                }
                                case 7: {
                                    if (constraint == null) {
                                        throw new RuntimeException(
                                                missingConstraint + parser.getLineNumber());
                                    }
                                    CustomAttributeParser.parse(context, parser, constraint.customAttributes);
                                    break;
                                }
                                default:
                                    break;
                            }
                            break;
                        }
                        case XmlPullParser.END_TAG: {
                            String tagName = parser.getName();
                            // The end tag checked first stops parsing. The constraint tag's end
                            // stores the open constraint by view id and closes it, so a later
                            // section tag with no new constraint throws.
                            if (NPStringFog.decode("").equals(tagName)) {
                                break parse;
                            }
                            if (tagName.equalsIgnoreCase(constraintTag)) {
                                set.constraints.put(constraint.viewId, constraint);
                                constraint = null;
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    eventType = parser.next();
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            ((SparseArray<ConstraintSetData>)
                    this.secondary).put(id, set);
            break;
        }
    }

    /**
     * Takes a value from the least recently used end. It walks backwards from the head and returns
     * the last value of the first entry that has one, or null once the walk reaches the head
     * again.
     */
    public Object removeLast() {
        LinkedEntry head = (LinkedEntry) this.primary;
        LinkedEntry entry = head.prev;
        while (!entry.equals(head)) {
            Object value = entry.values != null && entry.values.size() > 0
                    ? entry.values.remove(entry.values.size() - 1)
                    : null;
            if (value != null) {
                return value;
            }
            // The entry is empty: unlink it and drop its key.
            entry.prev.next = entry.next;
            entry.next.prev = entry.prev;
            HashMap keyToEntry = (HashMap) this.secondary;
            Object key = entry.key;
            keyToEntry.remove(key);
            ((PoolKey) key).offer();
            // The unlinked entry keeps its own prev link, so stepping to it continues the walk.
            entry = entry.prev;
        }
        return null;
    }

    /**
     * Null when the holder has no parameter map or no value for the name.
     */
    @Override
    public String getInitParameter(String name) {
        HashMap initParams = ((HolderBase) this.primary).initParams;
        return initParams == null ? null : (String) initParams.get(name);
    }

    /**
     * A holder without a parameter map yields an empty enumeration instead of failing.
     */
    @Override
    public Enumeration getInitParameterNames() {
        HashMap initParams = ((HolderBase) this.primary).initParams;
        return Collections.enumeration(initParams == null ? Collections.EMPTY_LIST : initParams.keySet());
    }

    @Override
    public WebContext getServletContext() {
        return ((HolderBase) this.primary).servletHandler.servletContext;
    }

    @Override
    public String getServletName() {
        return ((ServletEntry) this.secondary).name;
    }

    /**
     * Delegates parsing to the parser in primary. A non-empty stream-key list in secondary narrows
     * the result with copy; a null or empty list returns the manifest unchanged.
     */
    @Override
    public Object parse(Uri uri, SourceInputStream inputStream) throws IOException {
        FilterableManifest manifest = (FilterableManifest) ((ManifestParser) this.primary)
                .parse(uri, inputStream);
        List streamKeys = (List) this.secondary;
        return streamKeys != null && !streamKeys.isEmpty()
                ? (FilterableManifest) manifest.copy(streamKeys) : manifest;
    }

    /**
     * DrmEventRunnable code 1.
     */
    @Override
    public void onDrmKeysRestored(int windowIndex, MediaPeriodId mediaPeriodId) {
        Pair eventParameters = getEventParameters(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            EventExecutor executor = ((EventHolder) this.secondary).dispatcher;
            DrmEventRunnable runnable = new DrmEventRunnable(this, eventParameters, 1);
            ((HandlerEventExecutor) executor).post(runnable);
        }
    }

    /**
     * Records post-layout info for the holder, taking a pooled record when it has none.
     */
    public void addToPostLayout(ItemHolder holder, ItemInfo info) {
        ArrayMapping layoutHolderMap = (ArrayMapping) this.primary;
        InfoRecord record = (InfoRecord) layoutHolderMap.getOrDefault(holder, null);

        if (record == null) {
            record = InfoRecord.obtain();
            layoutHolderMap.put(holder, record);
        }
        record.postInfo = info;
        // Bit 8 marks post-layout info; popFromLayoutStep clears it when called with flag 8.
        record.flags |= 8;
    }

    /**
     * Handles the describe reply, whose primary slot holds the response headers and whose
     * secondary holds the session description. A missing range attribute leaves the default
     * timing; an unparsable one reports an error to the session listener and stops. Each media
     * description with a supported encoding becomes a track for the session's uri.
     */
    public void onDescribeResponse(MediaBridge response) {
        SessionTiming timing = SessionTiming.DEFAULT;
        String range = ((SessionDescription) response.secondary).attributes
                .get(NPStringFog.decode(""));
        RtspSession session = (RtspSession) this.secondary;
        if (range != null) {
            try {
                timing = SessionTiming.parse(range);
            } catch (ParserException e) {
                session.listener.onError(NPStringFog.decode(""), e);
                return;
            }
        }
        Uri uri = session.uri;
        ListBuilder tracks = new ListBuilder();
        for (int i = 0; i < ((SessionDescription) response.secondary).mediaDescriptions.size(); i++) {
            SessionDescription description = (SessionDescription) response.secondary;
            MediaDescription media = description.mediaDescriptions.get(i);
            String encoding = TextCase.normalize(media.rtpMap.encoding);
            // Only media with a supported encoding becomes a track.
            boolean supported;
            // Matches by hash and then equals, like a string switch; an encoding whose hash is not
            // listed is unsupported.
            switch (encoding.hashCode()) {
                case -1922091719:
                    supported = encoding.equals(NPStringFog.decode(""));
                    break;
                case 2412:
                    supported = encoding.equals(NPStringFog.decode(""));
                    break;
                case 64593:
                    supported = encoding.equals(NPStringFog.decode(""));
                    break;
                case 64934:
                    supported = encoding.equals(NPStringFog.decode(""));
                    break;
                case 74609:
                    supported = encoding.equals(NPStringFog.decode(""));
                    break;
                case 85182:
                    supported = encoding.equals(NPStringFog.decode(""));
                    break;
                case 85183:
                    supported = encoding.equals(NPStringFog.decode(""));
                    break;
                case 2194728:
                    supported = encoding.equals(NPStringFog.decode(""));
                    break;
                case 2194729:
                    supported = encoding.equals(NPStringFog.decode(""));
                    break;
                case 2433087:
                    supported = encoding.equals(NPStringFog.decode(""));
                    break;
                case 2450119:
                    supported = encoding.equals(NPStringFog.decode(""));
                    break;
                case 2450139:
                    supported = encoding.equals(NPStringFog.decode(""));
                    break;
                case 1061166827:
                    supported = encoding.equals(NPStringFog.decode(""));
                    break;
                case 1934494802:
                    supported = encoding.equals(NPStringFog.decode(""));
                    break;
                case 1959269366:
                    supported = encoding.equals(NPStringFog.decode(""));
                    break;
                case 2137188397:
                    supported = encoding.equals(NPStringFog.decode(""));
                    break;
                case 2137209252:
                    supported = encoding.equals(NPStringFog.decode(""));
                    break;
                default:
                    supported = false;
                    break;
            }
            if (supported) {
                tracks.add(new MediaTrack((ResponseHeaders) response.primary, media, uri));
            }
        }
        FrozenList trackList = tracks.build();
        boolean empty = trackList.isEmpty();
        RtspMessage listener = session.listener;
        // With no supported media at all, the listener gets an error and the timeline is left
        // untouched.
        if (empty) {
            listener.onError(NPStringFog.decode(""), null);
            return;
        }
        listener.onSessionTimelineUpdated(timing, trackList);
        // Set only after the listener has the timeline, never on an error path.
        session.hasUpdatedTimeline = true;
    }

    /**
     * LoadErrorRunnable code 0, carrying the error and the cancel flag.
     */
    @Override
    public void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        Pair eventParameters = getEventParameters(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            EventExecutor executor = ((EventHolder) this.secondary).dispatcher;
            LoadErrorRunnable runnable = new LoadErrorRunnable(this, eventParameters, loadEventInfo,
                    mediaLoadData, error, wasCanceled, 0);
            ((HandlerEventExecutor) executor).post(runnable);
        }
    }

    /**
     * Handles the pause reply. The session must be in state 2 or checkState throws; it then goes
     * back to state 1 and pausePending is cleared.
     */
    public void onPauseResponse() {
        RtspSession session = (RtspSession) this.secondary;
        Checks.checkState(
                session.rtspState == 2);
        session.rtspState = 1;
        session.pausePending = false;
        long pendingSeekUs = session.pendingSeekPositionUs;
        // A seek requested during the pause is carried out now: playback restarts at that
        // position, converted from microseconds to milliseconds. The sentinel set in
        // onPlayResponse means no seek is waiting.
        if (pendingSeekUs != -9223372036854775807L) {
            session.startPlayback(Utils.usToMs(pendingSeekUs));
        }
    }

    /**
     * Rethrows an IOException that the stream wrapper captured during decoding. The bitmap already
     * produced is first handed back to the pool instead of being left with the caller.
     */
    @Override
    public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) {
        try {
            IOException streamException = ((ExceptionCapture) this.secondary).exception;
            if (streamException != null) {
                if (downsampled != null) {
                    bitmapPool.put(downsampled);
                }
                throw streamException;
            }
        } catch (Throwable t) {
            // The catch also catches the exception just thrown and passes it through sneakyThrow
            // without wrapping it.
            throw sneakyThrow(t);
        }
    }

    /**
     * Takes the bitmap out of the drawable resource, wraps it with the pool in primary and lets
     * the encoder in secondary write it; getEncodeStrategy asks that same encoder.
     */
    @Override
    public boolean encode(Object data, File file, EncodeOptions options) {
        Bitmap bitmap = ((BitmapDrawable) ((ResourceHandle) data).get()).getBitmap();
        BitmapPool bitmapPool = (BitmapPool) this.primary;
        BitmapHolder resource = new BitmapHolder(bitmapPool, bitmap);
        return ((FileEncoder) this.secondary).encode(resource, file, options);
    }

    /**
     * Logs through emit with the calling thread's pending tag; the message must not be null.
     */
    public synchronized void logMessage(int priority, Throwable t, String message, Object... args) {
        Objects.requireNonNull(message);
        // The tag is one-shot: it is removed after being read, so it applies only to this message,
        // and it is null when none was set.
        ThreadLocal<String> tags = (ThreadLocal<String>) this.primary;
        String tag = tags.get();
        if (tag != null) {
            tags.remove();
        }
        // String.format runs only when arguments are given, so a message without arguments keeps
        // its percent signs.
        this.emit(tag, priority, args.length != 0 ?
                String.format(message, args) : message, t);
    }

    /**
     * Checks one view against the parent bounds with a fixed flag mask, filling the shared
     * BoundFlags the same way findBoundedView does.
     */
    public boolean isViewFullyVisible(View view) {
        BoundsCallback callback = (BoundsCallback) this.primary;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        int childStart = callback.getChildStart(view);
        int childEnd = callback.getChildEnd(view);
        BoundFlags boundFlags = (BoundFlags) this.secondary;
        boundFlags.parentStart = parentStart;
        boundFlags.parentEnd = parentEnd;
        boundFlags.childStart = childStart;
        boundFlags.childEnd = childEnd;
        boundFlags.flags = 24579;
        return boundFlags.matches();
    }

    /**
     * Appends a node at the tail and wakes every thread waiting in pollWithTimeout.
     */
    public synchronized void enqueue(QueueNode node) {
        QueueNode tail = (QueueNode) this.secondary;
        if (tail != null) {
            tail.next = node;
            this.secondary = node;
        } else {
            // An empty tail with a non-null head means head and tail disagree, which is rejected
            // with IllegalStateException.
            if (this.primary != null) {
                throw new IllegalStateException(NPStringFog.decode(""));
            }
            this.secondary = node;
            this.primary = node;
        }
        // notifyAll rather than notify, because several pollers may wait on this monitor.
        notifyAll();
    }

    /**
     * LoadEventRunnable code 1.
     */
    @Override
    public void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {
        Pair eventParameters = getEventParameters(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            EventExecutor executor = ((EventHolder) this.secondary).dispatcher;
            LoadEventRunnable runnable = new LoadEventRunnable(this, eventParameters, loadEventInfo,
                    mediaLoadData, 1);
            ((HandlerEventExecutor) executor).post(runnable);
        }
    }

    @Override
    public void onObtainBounds() {
        MarkableInputStream stream = (MarkableInputStream) this.primary;
        synchronized (stream) {
            // Sets the mark limit to the buffer's current length, under the stream's own monitor.
            stream.markLimit = stream.buffer.length;
        }
    }

    // Multiplies the 16-byte block in place using the precomputed table.
    public void multiply(byte[] block) {
        // The table in secondary must have 256 rows of two longs, since & 0xff maps each byte to
        // an index from 0 to 255. The last byte seeds the 128-bit accumulator held in high and
        // low.
        long[] entry = ((long[][]) this.secondary)[block[15] & 0xff];
        long high = entry[0];
        long low = entry[1];
        // Bytes 14 down to 0 are folded in one at a time: the accumulator shifts right eight bits,
        // and the row for the next byte is XORed in.
        for (int i = 14; i >= 0; i--) {
            long[] row = ((long[][]) this.secondary)[block[i] & 0xff];
            // The eight bits shifted out of low come back into high as carry XORed with carry
            // shifted by 1, 2 and 7, which keeps the value at 128 bits.
            long carry = low << 56;
            low = (low >>> 8 | high << 56) ^ row[1];
            high = high >>> 8 ^ row[0] ^ carry ^ carry >>> 1 ^ carry >>> 2 ^ carry >>> 7;
        }
        // high fills bytes 0 to 7 and low fills bytes 8 to 15, overwriting the input.
        ByteUtil.putLong(block, 0, high);
        ByteUtil.putLong(block, 8, low);
    }

    @Override
    public int getEncodeStrategy(EncodeOptions options) {
        return ((FileEncoder) this.secondary).getEncodeStrategy(options);
    }

    /**
     * Maps a child source's window index and period id into the outer timeline. A null id passes
     * through with only the window offset added, so index 2 with offset 3 becomes 5. A non-null id
     * must match an active id by window sequence number; it is then copied with its period uid
     * paired with the holder's uid. Otherwise null is returned and the callers drop the event.
     */
    public Pair getEventParameters(int windowIndex, MediaPeriodId mediaPeriodId) {
        WindowHolder holder = (WindowHolder) this.primary;
        MediaPeriodId childMediaPeriodId = null;
        if (mediaPeriodId != null) {
            for (int i = 0; i < holder.activeIds.size(); i++) {
                if (((MediaPeriodId) holder.activeIds.get(i)).windowSequenceNumber
                        == mediaPeriodId.windowSequenceNumber) {
                    Object uid = holder.uid;
                    childMediaPeriodId = mediaPeriodId.copyWithPeriodUid(
                            Pair.create(uid, mediaPeriodId.periodUid));
                    break;
                }
            }
            if (childMediaPeriodId == null) {
                return null;
            }
        }
        return Pair.create(windowIndex + holder.windowIndexOffset, childMediaPeriodId);
    }

    /**
     * Posts HostRunnable code 0 to the host's handler, so the work runs on that handler's thread,
     * not the caller's.
     */
    @Override
    public void onReady() {
        MediaPeriodHost host = (MediaPeriodHost) this.secondary;
        host.handler.post(new HostRunnable(host, 0));
    }

    /**
     * Returns and clears the pre-layout info for flag 4 or the post-layout info for flag 8, or
     * returns null when the holder has no record or the bit is not set.
     */
    public ItemInfo popFromLayoutStep(ItemHolder holder, int flag) {
        ArrayMapping layoutHolderMap = (ArrayMapping) this.primary;
        int index = layoutHolderMap.indexOfKey(holder);
        if (index < 0) {
            return null;
        }
        InfoRecord record = (InfoRecord) layoutHolderMap.valueAt(index);
        if (record != null && (record.flags & flag) != 0) {
            record.flags = record.flags & ~flag;
            ItemInfo info;
            if (flag == 4) {
                info = record.preInfo;
            } else if (flag == 8) {
                info = record.postInfo;
            } else {
                // Reached only when the record has some other flag's bit set; a flag whose bit is
                // not set returns null below.
                throw new IllegalArgumentException(
                        NPStringFog.decode(""));
            }
            // Recycle the record once neither pre- nor post-layout info remains.
            if ((record.flags & 0xc) == 0) {
                layoutHolderMap.removeAt(index);
                record.flags = 0;
                record.preInfo = null;
                record.postInfo = null;
                InfoRecord.POOL.release(record);
            }
            // With flags 12, popping 4 leaves 8 and keeps the record; popping 8 then leaves 0, and
            // the record goes back to the pool. Bit 1 is outside the mask, so a record holding
            // only that bit is recycled too.
            return info;
        }
        return null;
    }

    /**
     * ErrorEventRunnable code 1.
     */
    @Override
    public void onDrmSessionManagerError(int windowIndex, MediaPeriodId mediaPeriodId, Exception error) {
        Pair eventParameters = getEventParameters(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            EventExecutor executor = ((EventHolder) this.secondary).dispatcher;
            ErrorEventRunnable runnable = new ErrorEventRunnable(this, eventParameters, error, 1);
            ((HandlerEventExecutor) executor).post(runnable);
        }
    }

    /**
     * Makes index position valid in the span array and fills new slots with -1. A missing array
     * gets length max(position, 10) + 1, so 4 gives 11 and 30 gives 31. An existing one doubles
     * until its length exceeds position, so length 11 with position 30 gives 44.
     */
    public void ensureSize(int position) {
        int[] data = (int[]) this.primary;
        if (data == null) {
            int[] created = new int[Math.max(position, 10) + 1];
            this.primary = created;
            Arrays.fill(created, -1);
        } else if (position >= data.length) {
            int length = data.length;
            while (length <= position) {
                length *= 2;
            }
            int[] grown = new int[length];
            this.primary = grown;
            System.arraycopy(data, 0, grown, 0, data.length);
            // Only the new tail is filled; copied entries keep their values.
            Arrays.fill(grown, data.length, grown.length, -1);
        }
    }

    /**
     * StateEventRunnable code 0, carrying the session state.
     */
    @Override
    public void onDrmSessionAcquired(int windowIndex, MediaPeriodId mediaPeriodId, int state) {
        Pair eventParameters = getEventParameters(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            EventExecutor executor = ((EventHolder) this.secondary).dispatcher;
            StateEventRunnable runnable = new StateEventRunnable(this, eventParameters, state, 0);
            ((HandlerEventExecutor) executor).post(runnable);
        }
    }

    /**
     * Returns an unmodifiable copy of the map, built on the first call and cached in secondary
     * until setAll clears it. A snapshot already returned keeps its old contents.
     */
    public synchronized Map snapshot() {
        if (this.secondary == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap<>((HashMap) this.primary));
        }
        return (Map) this.secondary;
    }

    /**
     * Clears only the span cache in primary; the one in secondary is left as is.
     */
    public void clearSpanIndexCache() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Applies the insets to the layout itself first and returns them unchanged if that consumes
     * them. Otherwise each child is given the applied insets, and the layout reports, per side,
     * the smallest of its own inset and what each child returned.
     */
    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        WindowInsetsWrapper applied = ViewInsets.applyInsets(view, insets);
        if (applied.impl.isConsumed()) {
            return applied;
        }
        int left = applied.getInsetLeft();
        Rect rect = (Rect) this.primary;
        rect.left = left;
        rect.top = applied.getInsetTop();
        rect.right = applied.getInsetRight();
        rect.bottom = applied.getInsetBottom();
        ViewGroup layout = (InsetsLayout) this.secondary;
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child sees the same applied insets, not what an earlier child left over.
            WindowInsetsWrapper childInsets = ViewInsets.dispatchInsets(layout.getChildAt(i), applied);
            rect.left = Math.min(childInsets.getInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getInsetBottom(), rect.bottom);
        }
        // If the applied top is 48 and two children return 0 and 48, the reported top is 0.
        return applied.replaceInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Adds a value under key. A new key's entry is linked just before the head, at the least
     * recently used end where removeLast starts.
     */
    public void put(PoolKey key, Object value) {
        HashMap keyToEntry = (HashMap) this.secondary;
        LinkedEntry entry = (LinkedEntry) keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            entry.next = entry;
            entry.prev = entry;
            // Insert the new entry at the tail of the list.
            LinkedEntry head = (LinkedEntry) this.primary;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            keyToEntry.put(key, entry);
        } else {
            // As in get, an existing entry keeps its own key, and offer is called on the passed
            // one.
            key.offer();
        }
        // The value list is created on the first value.
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    /**
     * DrmEventRunnable code 3.
     */
    @Override
    public void onDrmSessionReleased(int windowIndex, MediaPeriodId mediaPeriodId) {
        Pair eventParameters = getEventParameters(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            EventExecutor executor = ((EventHolder) this.secondary).dispatcher;
            DrmEventRunnable runnable = new DrmEventRunnable(this, eventParameters, 3);
            ((HandlerEventExecutor) executor).post(runnable);
        }
    }

    /**
     * Replaces the map's contents under the same lock as snapshot.
     */
    public synchronized void setAll(HashMap map) {
        // Dropping the cached snapshot first makes the next snapshot call copy the new contents.
        this.secondary = null;
        ((HashMap) this.primary).clear();
        ((HashMap) this.primary).putAll(map);
    }

    @Override
    public void seekMap(SeekInfo seekInfo) {
    }

    /**
     * Resets every span entry to -1, keeping the array size, and drops the whole full-span list.
     */
    public void clearSpans() {
        int[] data = (int[]) this.primary;
        if (data != null) {
            Arrays.fill(data, -1);
        }
        this.secondary = null;
    }

    /**
     * Each call asks the base factory for a new upstream source and wraps it with the stored
     * application context.
     */
    @Override
    public DataSource createDataSource() {
        DataSource upstream = ((DataSourceFactory) this.secondary).createDataSource();
        Context context = (Context) this.primary;
        return new ContextDataSource(context, upstream);
    }

    /**
     * Type 16 prints each entry's key and value count, starting from the most recently used end;
     * any other type falls back to Object's form.
     */
    @Override
    public String toString() {
        switch (type) {
            case 16: {
                StringBuilder builder = new StringBuilder(NPStringFog.decode(""));
                LinkedEntry head = (LinkedEntry) this.primary;
                LinkedEntry current = head.next;
                boolean hasEntries = false;
                while (!current.equals(head)) {
                    builder.append('{');
                    builder.append(current.key);
                    builder.append(':');
                    ArrayList values = current.values;
                    builder.append(values != null ? values.size() : 0);
                    builder.append(NPStringFog.decode(""));
                    current = current.next;
                    hasEntries = true;
                }
                // The trailing separator is two characters long and is cut only when at least one
                // entry was printed.
                if (hasEntries) {
                    builder.delete(builder.length() - 2, builder.length());
                }
                return builder.append(NPStringFog.decode("")).toString();
            }
            default:
                return super.toString();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // checked throwable is thrown as is. The return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
