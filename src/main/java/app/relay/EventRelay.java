/*
 * Adapts many unrelated callback interfaces onto one object, where the int type fixed at
 * construction decides what target holds and which branch each method takes. Audio sink events go
 * to an FfmpegAudioRenderer when type is 4 and to a CodecAudioRenderer otherwise, mostly as tasks
 * posted to that renderer's dispatcher Handler. Every other method casts target to the single type
 * it needs: an InputStream for the byte readers, an OrderedMap for put and build, a menu presenter
 * or view for the menu callbacks, and so on. A relay is only usable with the methods whose cast
 * matches its target; any other call throws ClassCastException, or NullPointerException when
 * target is null.
 */
package app.relay;

import app.view.util.CompatUtils;
import app.view.util.EncodeOptions;
import app.view.util.FileEncoder;

import app.header.ByteReader;
import app.header.EndOfStreamException;

import app.dispatch.PlayerWakeupListener;
import app.dispatch.SlotPool;
import app.dispatch.WakeupListener;

import app.audio.CodecAudioRenderer;
import app.audio.ErrorTask;
import app.audio.LoadingStateTask;
import app.audio.PositionTask;
import app.audio.TrackConfig;
import app.audio.TrackConfigTask;
import app.audio.UnderrunTask;

import app.tortabex.DelayTimer;

import app.loader.LoadCallback;
import app.loader.LoadRunner;
import app.loader.LoadTask;
import app.loader.RetryDecision;

import util.Checks;
import util.Platform;
import app.collect.EmptyListMultimap;
import app.collect.EntrySetView;
import collect.FrozenList;
import app.collect.FrozenListMultimap;
import app.collect.OrderedMap;
import app.collect.map.FrozenMapBuilder;

import app.media.Api29;
import app.media.Api32;
import app.media.AudioAttrs;
import app.media.FlagSetBuilder;
import app.media.MimeChecks;
import app.media.TrackFormat;

import app.toolbar.ActionPresenter;
import app.toolbar.MenuItemClickListener;
import app.toolbar.ToolbarListener;
import app.toolbar.ToolbarMenuClickListener;

import app.state.StateOwner;
import app.state.StateStore;

import app.permission.PermissionRequestBuilder;
import app.specialperm.SpecialPermissions;

import app.common.Dispatcher;
import app.common.Logger;
import app.failure.Failures;
import checks.ArgumentChecks;
import app.host.HostActivity;
import app.http.HttpFetcher;
import app.install.InstallCallback;
import app.log.bridge.LogBridge;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.menu.PresenterCallback;
import app.menu.SubMenuModel;
import app.model.SiteParser;
import app.model.TransitionSet;
import app.net.ResponseHandler;
import app.ntp.NtpState;
import app.parser.PageParser;
import app.pool.ByteArrayPool;
import app.progress.ProgressListener;
import app.sink.AudioSinkEvents;
import app.text.TextViewWatcher;
import app.time.TimeSyncCallback;
import app.uitask.ActivityTask;
import app.util.Logs;
import app.util.collect.ListUtils;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.FragmentManagerMenuProvider;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.SettingCustomActivity;
import com.github.catvod.utils.Prefs;
import com.tencent.smtt.sdk.TbsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import obfuse.NPStringFog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Shared callback adapter; {@code type} selects which behaviour a method uses on {@code target}.
 */
public class EventRelay implements ByteReader, Callback, FileEncoder, LoadCallback, AudioSinkEvents,
        ProgressListener, TbsListener, PresenterCallback, MenuCallback, ToolbarListener {

    /**
     * Chosen once by the constructor and never changed; only the audio callbacks branch on it (4
     * versus anything else), while the one-argument constructor uses it to pick a default target.
     */
    public final int type;

    /**
     * Public and mutable, so callers may swap it after construction; each method casts it afresh
     * on every call and does not cache it.
     */
    public Object target;

    /**
     * Types 13, 14, 15, 18 and 19 get their own fresh target, and any other value falls to a
     * DelayTimer(500L); a type-4 relay built here would therefore fail the renderer casts, so
     * renderer relays must use the two-argument constructor.
     */
    public EventRelay(int type) {
        this.type = type;
        switch (this.type) {
            case 13:
                this.target = new SlotPool(4);
                break;
            case 14:
                this.target = new CopyOnWriteArrayList<>();
                break;
            case 18:
                this.target = new FlagSetBuilder(0);
                break;
            case 15:
                // The empty OrderedMap filled by put and read back by build; a relay made this way
                // works as a list-multimap builder.
                this.target = OrderedMap.create();
                break;
            case 19:
                this.target = new LogBridge(6);
                break;
            default:
                this.target = new DelayTimer(500L);
                break;
        }
    }

    /**
     * Takes target exactly as given with no check that it matches type; the first wrong cast
     * happens later, in whichever callback is invoked.
     */
    public EventRelay(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Leaves target null: onLoadError and onLoadCompleted skip their work, createRequestBuilder
     * throws through Failures, and the remaining methods throw NullPointerException.
     */
    public EventRelay(int type, boolean flag) {
        this.type = type;
    }

    /**
     * The argument is never read; the relay simply owns a new StateStore under type 28.
     */
    public EventRelay(StateOwner machine) {
        this.type = 28;
        this.target = new StateStore();
    }

    /**
     * Builds a fixed AudioAttributes value under type 17: unknown content type, no flags, media
     * usage, plus the newer settings when the platform has them.
     */
    public EventRelay(AudioAttrs machine) {
        this.type = 17;
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        // getClass() is used purely for its side effect, throwing NullPointerException when
        // machine is null.
        machine.getClass();
        AudioAttributes.Builder configured = builder.setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN).setFlags(0).setUsage(AudioAttributes.USAGE_MEDIA);
        int sdkInt = Platform.SDK_INT;
        // Both checks read the same sdkInt, so on API 32 or above the capture policy and the
        // spatialization behaviour are both applied, on 29 to 31 only the capture policy, and
        // below 29 neither.
        if (sdkInt >= 29) {
            Api29.setAllowedCapturePolicy(configured, AudioAttributes.ALLOW_CAPTURE_BY_ALL);
        }
        if (sdkInt >= 32) {
            Api32.setSpatializationBehavior(configured, AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
        }
        this.target = configured.build();
    }

    /**
     * Fails fast on a null EditText, before a Dispatcher can be built around it.
     */
    public EventRelay(EditText editText) {
        this.type = 11;
        ArgumentChecks.checkNotNull(editText, NPStringFog.decode(""));
        this.target = new Dispatcher(editText);
    }

    /**
     * Same null check as the EditText constructor, but wraps the view in a TextViewWatcher under
     * type 12.
     */
    public EventRelay(TextView target) {
        this.type = 12;
        ArgumentChecks.checkNotNull(target, NPStringFog.decode(""));
        this.target = new TextViewWatcher(target);
    }

    /**
     * Builds one HttpFetcher from a new NtpClient and the given OkHttpClient, then shares that one
     * fetcher with the parser, the registry and the final target, so all of them issue requests
     * through the same client.
     */
    public EventRelay(OkHttpClient client) {
        this.type = 0;
        NtpClient ntpClient = new NtpClient();
        HttpFetcher fetcher = new HttpFetcher(ntpClient, client);
        PageParser parser = new PageParser(fetcher);
        TransitionSet registry = new TransitionSet();
        registry.patterns = new ArrayList<>();
        registry.parsers = new HashMap<>();
        registry.cache = new HashMap<>();
        registry.fetcher = fetcher;
        String[] hosts = TransitionSet.HOST_PATTERNS;
        // Reads exactly the first 11 entries of HOST_PATTERNS; a shorter array throws
        // ArrayIndexOutOfBoundsException. Inserting at size() appends, so the pattern list keeps
        // the array's order.
        for (int i = 0; i < 11; i++) {
            String host = hosts[i];
            Pattern pattern = Pattern.compile(host);
            registry.patterns.add(
                registry.patterns.size(), pattern);
        }
        // Registers SiteParser variants 0 to 3 under their own patterns. Pattern does not override
        // equals, so each compiled pattern is a separate HashMap key even if two were compiled
        // from the same text.
        SiteParser apiParser =
            new SiteParser(0);
        Pattern apiPattern = Pattern.compile(NPStringFog.decode(""));
        registry.parsers.put(apiPattern, apiParser);
        SiteParser apiParser2 =
            new SiteParser(1);
        Pattern apiPattern2 = Pattern.compile(NPStringFog.decode(""));
        registry.parsers.put(apiPattern2, apiParser2);
        SiteParser apiParser3 =
            new SiteParser(2);
        Pattern apiPattern3 = Pattern.compile(NPStringFog.decode(""));
        registry.parsers.put(apiPattern3, apiParser3);
        SiteParser apiParser4 =
            new SiteParser(3);
        Pattern apiPattern4 = Pattern.compile(NPStringFog.decode(""));
        registry.parsers.put(apiPattern4, apiParser4);
        // This fifth pattern maps to the same SiteParser(3) instance as apiPattern4, so both
        // patterns share one parser object.
        Pattern apiPattern5 = Pattern.compile(NPStringFog.decode(""));
        registry.parsers.put(apiPattern5, apiParser4);
        // The object stored here receives all four components, so the NTP client, the fetcher, the
        // parser and the registry stay reachable together through target.
        this.target =
            new android.support
                .v4.media.session.oOoOo0o0OoO0Oo0o_2(ntpClient, fetcher, parser, registry);
    }

    private final void noOp() {}

    private final void idle() {}

    private final void pass() {}

    /**
     * Handles both renderer kinds the same way: the task is posted to the dispatcher's Handler, so
     * listeners run on that Handler's thread and not on the caller's. The task receives bufferSize
     * before bufferDuration, which is the reverse of this method's own parameter order.
     */
    public void onUnderrun(long bufferDuration, int bufferSize, long elapsed) {
        switch (this.type) {
            case 4:
                {
                    Dispatcher dispatcher = ((androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer) this.target).eventDispatcher;
                    Handler handler = (Handler) dispatcher.target;
                    // A null Handler means nothing was registered to receive the event, so the
                    // underrun is dropped without any error.
                    if (handler != null) {
                        handler.post(new UnderrunTask(dispatcher, bufferSize, bufferDuration, elapsed, 0));
                    }
                    return;
                }
            default:
                {
                    Dispatcher dispatcher = ((CodecAudioRenderer) this.target).eventDispatcher;
                    Handler handler = (Handler) dispatcher.target;
                    if (handler != null) {
                        handler.post(new UnderrunTask(dispatcher, bufferSize, bufferDuration, elapsed, 0));
                    }
                    return;
                }
        }
    }

    /**
     * Needs no target and ignores type. Non-audio formats, including a null MIME type, give
     * combineFlags(0, ...). Audio MIME types recognised below give combineFlags(4, ...), possibly
     * only on a new enough SDK. Any other audio type gives combineFlags(1, ...).
     */
    public int getDecoderSupport(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null && MimeChecks.isAudio(mimeType)) {
            String columnName = format.sampleMimeType;
            columnName.getClass();
            int currentSdk = Platform.SDK_INT;
            int index = -1;
            // The hash picks a candidate and equals() confirms it, so two strings that collide on
            // hash still cannot match the wrong case; when nothing matches, index stays -1 and the
            // method falls back to the plain audio result.
            switch (columnName.hashCode()) {
                case -1487656890:
                    if (!columnName.equals(NPStringFog.decode(""))) {
                        break;
                    }
                    index = 0;
                    break;
                case -1487464693:
                    if (!columnName.equals(NPStringFog.decode(""))) {
                        break;
                    }
                    index = 1;
                    break;
                case -1487464690:
                    if (!columnName.equals(NPStringFog.decode(""))) {
                        break;
                    }
                    index = 2;
                    break;
                case -1487394660:
                    if (!columnName.equals(NPStringFog.decode(""))) {
                        break;
                    }
                    index = 3;
                    break;
                case -1487018032:
                    if (!columnName.equals(NPStringFog.decode(""))) {
                        break;
                    }
                    index = 4;
                    break;
                case -879272239:
                    if (!columnName.equals(NPStringFog.decode(""))) {
                        break;
                    }
                    index = 5;
                    break;
                case -879258763:
                    if (!columnName.equals(NPStringFog.decode(""))) {
                        break;
                    }
                    index = 6;
                    break;
                default:
                    break;
            }
            // Index 0 needs SDK 34 and indexes 1 and 2 need SDK 26, while 3 to 6 are accepted on
            // any SDK. For example, index 1 on SDK 25 breaks out of the switch and returns
            // combineFlags(1, 0, 0, 0).
            switch (index) {
                case 0:
                    if (currentSdk >= 34) {
                        return CompatUtils.combineFlags(4, 0, 0, 0);
                    }
                    break;
                case 1:
                case 2:
                    if (currentSdk >= 26) {
                        return CompatUtils.combineFlags(4, 0, 0, 0);
                    }
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    return CompatUtils.combineFlags(4, 0, 0, 0);
                default:
                    break;
            }
            return CompatUtils.combineFlags(1, 0, 0, 0);
        }
        return CompatUtils.combineFlags(0, 0, 0, 0);
    }

    /**
     * The type-4 renderer ignores the request. Otherwise the wakeup listener must really be a
     * PlayerWakeupListener, or the cast throws; the owner only gets a flag set here and is left to
     * act on it later.
     */
    public void onSleepRequested() {
        switch (this.type) {
            case 4:
                break;
            default:
                {
                    WakeupListener listener = ((CodecAudioRenderer) this.target).getWakeupListener();
                    if (listener != null) {
                        ((PlayerWakeupListener) listener).owner.sleepRequested = true;
                    }
                    break;
                }
        }
    }

    /**
     * Posts the new playback position to whichever renderer dispatcher type selects, on that
     * dispatcher's Handler.
     */
    public void onPositionUpdate(long position) {
        switch (this.type) {
            case 4:
                {
                    Dispatcher dispatcher = ((androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer) this.target).eventDispatcher;
                    Handler handler = (Handler) dispatcher.target;
                    if (handler != null) {
                        handler.post(new PositionTask(dispatcher, position, 0));
                    }
                    return;
                }
            default:
                {
                    Dispatcher dispatcher = ((CodecAudioRenderer) this.target).eventDispatcher;
                    Handler handler = (Handler) dispatcher.target;
                    if (handler != null) {
                        handler.post(new PositionTask(dispatcher, position, 0));
                    }
                    return;
                }
        }
    }

    /**
     * Splits the requested permissions into normal and special sets, with SpecialPermissions.ALL
     * deciding which is which. LinkedHashSet drops duplicates but keeps first-seen order, so a
     * request for a, a, b yields {a, b}. An empty request yields a builder with two empty sets.
     */
    public PermissionRequestBuilder createRequestBuilder(String... permissions) {
        List list = ListUtils.toList(Arrays.copyOf(permissions, permissions.length));
        AbstractCollection normalPermissions = new LinkedHashSet<>();
        AbstractCollection specialPermissions = new LinkedHashSet<>();
        int sdkInt = Build.VERSION.SDK_INT;
        // target must be a HostActivity. When it is null, Failures.throwUninitialized is expected
        // to throw, and the throw null after it makes sure the method cannot carry on in any case.
        Context context = (HostActivity) this.target;
        if (context == null) {
            Failures.throwUninitialized(null);
            throw null;
        }
        // The app's own target SDK, as distinct from the device's sdkInt, because the moves below
        // depend on both values.
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        for (String permission : (List<String>) list) {
            if (SpecialPermissions.ALL.contains(permission)) {
                specialPermissions.add(permission);
                continue;
            }
            normalPermissions.add(permission);
        }
        String firstMoved = NPStringFog.decode("");
        // && binds tighter than ||, so the condition reads sdkInt == 29 || (sdkInt == 30 &&
        // targetSdkVersion < 30). For example, an API 30 device with an app targeting 31 keeps
        // this permission in the special set.
        if (specialPermissions.contains(firstMoved) && (sdkInt == 29 || sdkInt == 30 && targetSdkVersion < 30)) {
            specialPermissions.remove(firstMoved);
            normalPermissions.add(firstMoved);
        }
        String secondMoved = NPStringFog.decode("");
        // This one moves back to the normal set only when both the device and the app's target are
        // at API 33 or higher.
        if (specialPermissions.contains(secondMoved) && sdkInt >= 33 && targetSdkVersion >= 33) {
            specialPermissions.remove(secondMoved);
            normalPermissions.add(secondMoved);
        }
        // The builder starts in state -1 with every result set empty and host null; the only
        // inputs it carries are the context and the two permission sets.
        PermissionRequestBuilder requestBuilder = new PermissionRequestBuilder();
        requestBuilder.state = -1;
        requestBuilder.granted = new LinkedHashSet<>();
        requestBuilder.denied = new LinkedHashSet<>();
        requestBuilder.permanentlyDenied = new LinkedHashSet<>();
        requestBuilder.forwarded = new LinkedHashSet<>();
        new LinkedHashSet<>();
        requestBuilder.pendingDenied = new LinkedHashSet<>();
        requestBuilder.pendingPermanentlyDenied = new LinkedHashSet<>();
        requestBuilder.context = context;
        requestBuilder.host = null;
        requestBuilder.normalPermissions = normalPermissions;
        requestBuilder.specialPermissions = specialPermissions;
        return requestBuilder;
    }

    /**
     * target must be an ActionMenuView. The event is forwarded to its menuBuilderCallback, or
     * dropped when that callback is null.
     */
    @Override
    public void onMenuModeChange(MenuModel menu) {
        MenuCallback callback = ((ActionMenuView) this.target).menuBuilderCallback;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    /**
     * Logs the error first, then posts an ErrorTask (variant 1) to the selected renderer's
     * dispatcher; the log entry is written even when no Handler is there to take the task.
     */
    public void onError(Exception error) {
        switch (this.type) {
            case 4:
                {
                    Logs.error(NPStringFog.decode(""), "", error);
                    Dispatcher dispatcher = ((androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer) this.target).eventDispatcher;
                    Handler handler = (Handler) dispatcher.target;
                    if (handler != null) {
                        handler.post(new ErrorTask(dispatcher, error, 1));
                    }
                    return;
                }
            default:
                {
                    Logs.error(NPStringFog.decode(""), "", error);
                    Dispatcher dispatcher = ((CodecAudioRenderer) this.target).eventDispatcher;
                    Handler handler = (Handler) dispatcher.target;
                    if (handler != null) {
                        handler.post(new ErrorTask(dispatcher, error, 1));
                    }
                    return;
                }
        }
    }

    /**
     * Tells the listener about the failure when a callback exists, and returns NO_RETRY in every
     * case, so the loader makes no further attempt whatever errorCount is.
     */
    @Override
    public RetryDecision onLoadError(LoadTask task, long elapsed, long duration, IOException e, int errorCount) {
        TimeSyncCallback callback = (TimeSyncCallback) this.target;
        if (callback != null) {
            callback.listener.onFailed(e);
        }
        return LoadRunner.NO_RETRY;
    }

    /**
     * Posts the loading flag through the selected renderer's dispatcher Handler, in the same way
     * as the other forwarding callbacks.
     */
    public void onLoadingStateChange(boolean isLoading) {
        switch (this.type) {
            case 4:
                {
                    Dispatcher dispatcher = ((androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer) this.target).eventDispatcher;
                    Handler handler = (Handler) dispatcher.target;
                    if (handler != null) {
                        handler.post(new LoadingStateTask(dispatcher, isLoading));
                    }
                    return;
                }
            default:
                {
                    Dispatcher dispatcher = ((CodecAudioRenderer) this.target).eventDispatcher;
                    Handler handler = (Handler) dispatcher.target;
                    if (handler != null) {
                        handler.post(new LoadingStateTask(dispatcher, isLoading));
                    }
                    return;
                }
        }
    }

    /**
     * Only the CodecAudioRenderer is told that capabilities changed; a type-4 relay ignores the
     * event.
     */
    public void onCapabilitiesChanged() {
        switch (this.type) {
            case 4:
                break;
            default:
                ((CodecAudioRenderer) this.target).onRendererCapabilitiesChanged();
                break;
        }
    }

    /**
     * Builds an immutable snapshot of the OrderedMap filled by put. Keys whose value list is empty
     * are skipped, and size counts values, not keys: {a: [x, y], b: [z]} gives size 3. An empty
     * map returns the shared EmptyListMultimap instance.
     */
    public FrozenListMultimap build() {
        Set entries = ((OrderedMap) this.target).entrySet();
        FrozenListMultimap result;
        if (((AbstractCollection) entries).isEmpty()) {
            result = EmptyListMultimap.INSTANCE;
        } else {
            // This assumes the entry set returned by OrderedMap is an EntrySetView; its backing
            // map's size is used as the initial capacity of the builder.
            EntrySetView view = (EntrySetView) entries;
            FrozenMapBuilder builder = new FrozenMapBuilder(view.map.size(), 1);
            int size = 0;
            for (Map.Entry entry : (Iterable<Map.Entry>) view) {
                Object key = entry.getKey();
                // Each value list is copied into a FrozenList, so later calls to put do not change
                // a multimap that has already been built.
                AbstractCollection values = FrozenList.copyOf((Collection) entry.getValue());
                if (!values.isEmpty()) {
                    builder.put(key, values);
                    size = values.size() + size;
                }
            }
            result = new FrozenListMultimap(builder.build(), size);
        }
        return result;
    }

    /**
     * The initialized flag is read while holding NtpState.lock, so the value seen is the one the
     * writer published under that lock. A load that finished before initialization is reported as
     * an IOException wrapping a ConcurrentModificationException; otherwise onSynced runs.
     */
    @Override
    public void onLoadCompleted(LoadTask task, long elapsed, long duration) {
        TimeSyncCallback callback = (TimeSyncCallback) this.target;
        if (callback != null) {
            boolean initialized;
            synchronized (NtpState.lock) {
                initialized = NtpState.initialized;
            }
            if (!initialized) {
                IOException e = new IOException(new ConcurrentModificationException());
                callback.listener.onFailed(e);
            } else {
                callback.onSynced();
            }
        }
    }

    /**
     * Sets a flag on the selected renderer right away on the calling thread, without going through
     * the Handler, for either renderer kind.
     */
    public void onDiscontinuity() {
        switch (this.type) {
            case 4:
                ((androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer) this.target).discontinuity = true;
                return;
            default:
                ((CodecAudioRenderer) this.target).discontinuity = true;
                return;
        }
    }

    @Override
    public void onStateChanged(int error) {
    }

    /**
     * When a submenu closes, its root menu is closed first, and the close is then passed on to the
     * presenter's callback if one is set.
     */
    @Override
    public void onCloseMenu(MenuModel request, boolean allow) {
        if (request instanceof SubMenuModel) {
            ((SubMenuModel) request).parentMenu.getRootMenu().close(false);
        }
        PresenterCallback listener = ((ActionPresenter) this.target).callback;
        if (listener != null) {
            listener.onCloseMenu(request, allow);
        }
    }

    @Override
    public void onScrolled(int state, float flags) {
    }

    /**
     * Copies the whole InputStream to file, reading in chunks through a 64 KiB buffer taken from
     * the pool. It returns true only after every byte has been written and the stream closed; any
     * IOException makes it return false. It reads the input stream but never closes it.
     */
    @Override
    public boolean encode(Object data, File file, EncodeOptions options) {
        InputStream is = (InputStream) data;
        String tag = NPStringFog.decode("");
        ByteArrayPool arrayPool = (ByteArrayPool) this.target;
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            while (true) {
                int read = is.read(buffer);
                if (read == -1) {
                    break;
                }
                fos.write(buffer, 0, read);
            }
            // Closing inside the try means a failure while flushing on close also counts as
            // failure. The finally block closes again for the error paths, and a second close of a
            // FileOutputStream that is already closed has no effect.
            fos.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable(tag, 3)) {
                NPStringFog.decode("");
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            // The buffer goes back to the pool on success and on failure alike, so nothing may
            // keep a reference to it once this method returns.
            arrayPool.put(buffer);
        }
        return success;
    }

    /**
     * Returns false for the presenter's own root menu. Any other menu must be a SubMenuModel,
     * whose item is null-checked, and is then handed to the presenter callback, giving false when
     * there is none.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        ActionPresenter presenter = (ActionPresenter) this.target;
        MenuModel rootMenu = presenter.menu;
        boolean handled = false;
        if (menu == rootMenu) {
            return false;
        }
        ((SubMenuModel) menu).item.getClass();
        presenter.getClass();
        PresenterCallback listener = presenter.callback;
        return listener != null ? listener.onOpenSubMenu(menu) : handled;
    }

    /**
     * Returns one byte as an unsigned value from 0 to 255. End of stream throws
     * EndOfStreamException instead of returning -1, so callers never have to test for a sentinel
     * value.
     */
    @Override
    public short readUInt8() throws IOException {
        int ch = ((InputStream) this.target).read();
        if (ch == -1) {
            throw new EndOfStreamException();
        }
        return (short) ch;
    }

    /**
     * Posts TrackConfigTask variant 0; onTrackReleased differs from this method only in passing 1
     * as that last argument.
     */
    public void onTrackInitialized(TrackConfig config) {
        switch (this.type) {
            case 4:
                {
                    Dispatcher dispatcher = ((androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer) this.target).eventDispatcher;
                    Handler handler = (Handler) dispatcher.target;
                    if (handler != null) {
                        handler.post(new TrackConfigTask(dispatcher, config, 0));
                    }
                    return;
                }
            default:
                {
                    Dispatcher dispatcher = ((CodecAudioRenderer) this.target).eventDispatcher;
                    Handler handler = (Handler) dispatcher.target;
                    if (handler != null) {
                        handler.post(new TrackConfigTask(dispatcher, config, 0));
                    }
                    return;
                }
        }
    }

    /**
     * Appends value to the list for key, creating the list the first time that key is used. Null
     * keys or values are rejected before the map is touched. Duplicates are kept: putting a=1
     * twice gives [1, 1].
     */
    public void put(String key, String value) {
        Checks.checkEntryNotNull(key, value);
        OrderedMap map = (OrderedMap) this.target;
        Collection values = (Collection) map.get(key);
        if (values == null) {
            values = new ArrayList<>();
            map.put(key, values);
        }
        values.add(value);
    }

    /**
     * As with sleep requests, type 4 does nothing here, and any other type needs a
     * PlayerWakeupListener, whose wakeUp is called.
     */
    public void onWakeupRequested() {
        switch (this.type) {
            case 4:
                break;
            default:
                {
                    WakeupListener listener = ((CodecAudioRenderer) this.target).getWakeupListener();
                    if (listener != null) {
                        ((PlayerWakeupListener) listener).wakeUp();
                    }
                    break;
                }
        }
    }

    /**
     * Same route as onTrackInitialized, but posts TrackConfigTask variant 1.
     */
    public void onTrackReleased(TrackConfig config) {
        switch (this.type) {
            case 4:
                {
                    Dispatcher dispatcher = ((androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer) this.target).eventDispatcher;
                    Handler handler = (Handler) dispatcher.target;
                    if (handler != null) {
                        handler.post(new TrackConfigTask(dispatcher, config, 1));
                    }
                    return;
                }
            default:
                {
                    Dispatcher dispatcher = ((CodecAudioRenderer) this.target).eventDispatcher;
                    Handler handler = (Handler) dispatcher.target;
                    if (handler != null) {
                        handler.post(new TrackConfigTask(dispatcher, config, 1));
                    }
                    return;
                }
        }
    }

    @Override
    public void onLoadCanceled(LoadTask task, long elapsed, long duration, boolean released) {}

    @Override
    public void onSelected(int event) {
    }

    /**
     * Adds the flag only when condition is true; when it is false, the builder is merely
     * null-checked and nothing is changed.
     */
    public void addFlagIf(int flag, boolean condition) {
        FlagSetBuilder builder = (FlagSetBuilder) this.target;
        if (condition) {
            builder.add(flag);
        } else {
            builder.getClass();
        }
    }

    /**
     * Big-endian: Java evaluates the left operand first, so the first byte read becomes the high
     * byte. Bytes 0x12 then 0x34 give 0x1234, which is 4660. End of stream on either byte throws.
     */
    @Override
    public int readUInt16() throws IOException {
        return readUInt8() << 8 | readUInt8();
    }

    /**
     * Like onDiscontinuity, this sets the renderer's flag directly and posts no task.
     */
    public void onStall() {
        switch (this.type) {
            case 4:
                ((androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer) this.target).stalled = true;
                return;
            default:
                ((CodecAudioRenderer) this.target).stalled = true;
                return;
        }
    }

    /**
     * Offers the selection to each menu provider's fragment manager in turn, in list order, and
     * stops at the first one that reports it handled. It returns false when no listener is set or
     * no provider handles it. The copy-on-write list lets the iteration run while providers are
     * being added or removed.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel request, MenuItem item) {
        MenuItemClickListener listener = ((ActionMenuView) this.target).onMenuItemClickListener;
        if (listener != null) {
            Iterator iterator = ((CopyOnWriteArrayList) ((ToolbarMenuClickListener) listener).toolbar.menuHost.providers)
                    .iterator();
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (!((FragmentManagerMenuProvider) iterator.next()).fragmentManager.dispatchOptionsItemSelected());
            return true;
        }
        return false;
    }

    /**
     * Only logs the result code and changes no state.
     */
    @Override
    public void onDownloadFinish(int resultCode) {
        Logger.tag(NPStringFog.decode(""))
                .debug(new StringBuilder(NPStringFog.decode("")).append(resultCode)
                .toString());
    }

    @Override
    public void onDownloadProgress(int progress) {
        Logger.tag(NPStringFog.decode(""))
                .debug(new StringBuilder(NPStringFog.decode(""))
                .append(progress).toString());
    }

    /**
     * Both OkHttp callbacks simply hand the outcome to the ResponseHandler in target; they run on
     * whatever thread OkHttp uses to deliver the call's result.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        ((ResponseHandler) this.target).handleFailure(e);
    }

    /**
     * target must be a SettingCustomActivity. A result of 200 stores 1 under the preference key,
     * shows engineStates[1] and posts ActivityTask 2 after 500 ms. Any other code stores 0 and
     * shows engineStates[0], with nothing scheduled.
     */
    @Override
    public void onInstallFinish(int resultCode) {
        Logger.tag(NPStringFog.decode(""))
                .debug(new StringBuilder(NPStringFog.decode("")).append(resultCode)
                .toString());
        String key = NPStringFog.decode("");
        InstallCallback callback = (InstallCallback) this.target;
        if (resultCode == 200) {
            SettingCustomActivity activity = (SettingCustomActivity) callback;
            activity.getClass();
            Prefs.put(1, key);
            activity.binding.engineText.setText(activity.engineStates[1]);
            App.post(new ActivityTask(activity, 2), 500L);
        } else {
            SettingCustomActivity activity = (SettingCustomActivity) callback;
            activity.getClass();
            Prefs.put(0, key);
            activity.binding.engineText.setText(activity.engineStates[0]);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        ((ResponseHandler) this.target).handleResponse(response);
    }

    /**
     * Keeps reading until length bytes have arrived or the stream ends, because a single
     * InputStream.read may return fewer bytes than asked for. With length 10, reading 6 bytes and
     * then reaching the end returns 6. EndOfStreamException is thrown only when no byte at all was
     * read. A length of 0 returns 0 without reading anything.
     */
    @Override
    public int read(byte[] b, int length) throws IOException {
        int total = 0;
        int readResult = 0;
        while (total < length && (readResult = ((InputStream) this.target).read(b, total, length - total)) != -1) {
            total += readResult;
        }
        if (total == 0 && readResult == -1) {
            throw new EndOfStreamException();
        }
        return total;
    }

    /**
     * Returns how many bytes were really skipped, which can be fewer than n at end of stream, and
     * returns 0 for a negative n. When InputStream.skip makes no progress, a single read() stands
     * in for it, either moving past one byte or finding the end of the stream. For example, n = 5
     * with skip giving 3, then 0, then a successful read, then 1 more returns 5.
     */
    @Override
    public long skip(long n) throws IOException {
        if (n < 0) {
            return 0L;
        }
        long remaining = n;
        while (remaining > 0L) {
            long skipped = ((InputStream) this.target).skip(remaining);
            if (skipped > 0L) {
                remaining -= skipped;
            } else {
                if (((InputStream) this.target).read() == -1) {
                    break;
                }
                remaining--;
            }
        }
        return n - remaining;
    }
}
