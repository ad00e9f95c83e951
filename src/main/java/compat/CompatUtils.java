/*
 * Puts many unrelated framework callbacks into one class whose behaviour is chosen by the kind
 * value passed to or fixed by its constructors. The view model factory and the request manager
 * factory branch on kind. The media codec path creates a codec by name, then configures and starts
 * it inside trace sections, and wraps it for playback. Most key and session callbacks either do
 * nothing, return fixed values, or throw IllegalStateException. Lifecycle listeners are started at
 * once and never stored. A stored frame buffer can be written out to a file.
 */
package compat;

import analytics.PlayerHandle;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaDrmException;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;

import androidx.fragment.app.FragmentManagerViewModel;
import androidx.fragment.app.OoOo0O0oOo0oO0Oo_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import buffers.BufferFiles;

import codec.CodecWrapper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.FrameWaiter;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import crypto.CryptoSettings;

import drm.CacheEntry;
import drm.DrmUnsupportedException;
import drm.ErrorSession;
import drm.LicenseRequest;
import drm.Listener;
import drm.Loader;
import drm.SessionEventDispatcher;
import drm.SessionException;
import drm.SessionHandle;
import drm.SessionReference;
import drm.Sink;

import encoding.Config;
import encoding.OverlayAction;

import engine.BufferHolder;

import gif.FrameDecoder;
import gif.FrameProvider;
import gif.ImageWriter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import media.MediaInfo;

import menu.MenuModel;
import menu.OverlayCallback;

import obfuse.NPStringFog;

import requests.ViewRenderer;

import shape.FixedCornerSize;
import shape.ShapeModel;

import styles.Styleable;

import util.Checks;

import viewmodel.CreationData;

/**
 * A single instance can serve any of the implemented interfaces, so callers only reach the methods
 * of the interface they hold; kind decides the few methods that branch.
 */
public class CompatUtils implements ViewModelProvider.Factory, OverlayCallback, OverlayAction,
        MediaCodecUtil.MediaCodecListCompat, MediaCodecAdapter.Factory, Lifecycle, FrameWaiter, Loader, Sink {

    // Selects which variant of the shared behaviour this instance provides.
    public final int kind;

    /**
     * Stores kind as given; create picks its view model by this value and createLoader picks its
     * request manager by it.
     */
    public CompatUtils(int kind) {
        this.kind = kind;
    }

    /**
     * Neither argument is used; the instance always gets kind 21.
     */
    public CompatUtils(FrameProvider provider, OoOo0O0oOo0oO0Oo_2 owner) {
        kind = 21;
    }

    /**
     * Fixes kind at 23 and checks that each side of insets is non-negative, failing in Checks
     * otherwise; the colours, stroke width and shape are only passed in, not assigned to fields.
     */
    public CompatUtils(ColorStateList colors, ColorStateList secondaryColors, ColorStateList tertiaryColors,
            int strokeWidth, ShapeModel shape, Rect insets) {
        kind = 23;
        Checks.checkNonNegative(insets.left);
        Checks.checkNonNegative(insets.top);
        Checks.checkNonNegative(insets.right);
        Checks.checkNonNegative(insets.bottom);
    }

    @Override
    public void release() {
        // Nothing to release.
        int kind = this.kind;
    }

    /**
     * Kind 14 yields a ViewRenderer, and every other kind a plain RequestManager; both receive the
     * same four arguments unchanged.
     */
    public RequestManager createLoader(Glide glide, Lifecycle lifecycle, CompatUtils treeNode, Context context) {
        switch (kind) {
            case 14:
                return new ViewRenderer(glide, lifecycle, treeNode, context);
            default:
                return new RequestManager(glide, lifecycle, treeNode, context);
        }
    }

    private final void noop() { }

    /**
     * Rejects a zero style resource before any attribute is read, then builds an instance from the
     * item style attributes.
     */
    public static CompatUtils fromAttributes(Context context, int styleResId) {
        Checks.checkArgument(NPStringFog.decode(""), styleResId != 0);
        TypedArray a = context.obtainStyledAttributes(styleResId, Styleable.ITEM_STYLE);
        // The Rect constructor takes left, top, right, bottom, so indices 0, 2, 1, 3 become left,
        // top, right and bottom; a missing attribute gives 0.
        Rect padding = new Rect(
                a.getDimensionPixelOffset(0, 0),
                a.getDimensionPixelOffset(2, 0),
                a.getDimensionPixelOffset(1, 0),
                a.getDimensionPixelOffset(3, 0));
        // Colours are resolved from attribute indices 4, 9 and 7 in that order.
        ColorStateList colors = Checks.resolveColor(context, a, 4);
        ColorStateList secondaryColors = Checks.resolveColor(context, a, 9);
        ColorStateList tertiaryColors = Checks.resolveColor(context, a, 7);
        int strokeWidth = a.getDimensionPixelSize(8, 0);
        // The two resource ids at indices 5 and 6 select the shape, with a fixed corner size of 0
        // as the default.
        ShapeModel shape = ShapeModel.builder(
                context, a.getResourceId(5, 0), a.getResourceId(6, 0),
                new FixedCornerSize(0))
                .build();
        // Recycled only after every value is read, because a recycled TypedArray must not be read
        // again.
        a.recycle();
        return new CompatUtils(colors, secondaryColors, tertiaryColors, strokeWidth, shape, padding);
    }

    /**
     * Builds a path holding one straight segment from the start point to the end point.
     */
    public static Path linePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    @Override
    public void registerSelf(Activity activity) { }

    @Override
    public void attach(Looper looper, PlayerHandle player) { }

    /**
     * Returns SessionReference.EMPTY whatever the dispatcher or format.
     */
    @Override
    public SessionReference createSession(SessionEventDispatcher dispatcher, MediaInfo format) {
        return SessionReference.EMPTY;
    }

    /**
     * Creates the codec by the name from the codec info, inside a trace section labelled with that
     * name.
     */
    public static MediaCodec createCodec(MediaCodecAdapter.Configuration codecConfig)
            throws IOException {
        MediaCodec mediaCodec = null;
        String codecName = codecConfig.codecInfo.name;
        Trace.beginSection(new StringBuilder(NPStringFog.decode("")).append(codecName)
                .toString());
        mediaCodec = MediaCodec.createByCodecName(codecName);
        Trace.endSection();
        return mediaCodec;
    }

    /**
     * This variant has no key handling, so this method and the other key callbacks below that
     * throw always fail with IllegalStateException.
     */
    @Override
    public LicenseRequest parse(byte[] scope, List schemeData, int keyType, HashMap parameters) {
        throw new IllegalStateException();
    }

    /**
     * Creates, configures and starts the codec, each in its own trace section, and returns it
     * wrapped in a CodecWrapper.
     */
    @Override
    public MediaCodecAdapter createAdapter(MediaCodecAdapter.Configuration codecConfig)
            throws IOException {
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createCodec(codecConfig);
            Trace.beginSection(NPStringFog.decode(""));
            // Flags 0 configures the codec as a decoder rather than an encoder.
            mediaCodec.configure(
                    codecConfig.mediaFormat, codecConfig.surface, codecConfig.crypto, 0);
            Trace.endSection();
            Trace.beginSection(NPStringFog.decode(""));
            mediaCodec.start();
            Trace.endSection();
            return new CodecWrapper(mediaCodec);
        } catch (IOException | RuntimeException e) {
            // A codec that was created but failed to configure or start is released before the
            // exception is rethrown, so it is not left holding resources.
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw e;
        }
    }

    @Override
    public boolean verify(String mimeType, byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public CryptoSettings getKeyRequest(byte[] sessionId) {
        throw new IllegalStateException();
    }

    /**
     * True only when both the feature and the MIME type equal their fixed strings; a match on only
     * one gives false.
     */
    @Override
    public boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return NPStringFog.decode("").equals(feature)
                && NPStringFog.decode("").equals(mimeType);
    }

    @Override
    public void onDataReceived(byte[] data) {}

    @Override
    public Map provideKeyStatus(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public void onStop() {}

    @Override
    public byte[] decrypt(byte[] scope, byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public void onEvent(byte[] sessionId, PlayerHandle player) {}

    @Override
    public void setListener(Listener listener) {}

    /**
     * The listener is started at once and not kept, so removeListener has nothing to remove.
     */
    @Override
    public void addListener(LifecycleListener listener) {
        listener.onStart();
    }

    @Override
    public void removeListener(LifecycleListener listener) {}

    /**
     * Returns 1 when the format carries DRM init data and 0 when it does not.
     */
    @Override
    public int getFlags(MediaInfo format) {
        return format.drmInitData != null ? 1 : 0;
    }

    /**
     * Together with getCodecInfoAt, gives a caller the platform codec list: indices run from 0 to
     * this count minus one.
     */
    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    /**
     * Returns false for any input, including null.
     */
    public boolean isEmpty(CharSequence data) {
        return false;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {}

    @Override
    public boolean onOpenSubMenu(MenuModel subMenu) {
        return false;
    }

    /**
     * Asks the package manager for the package's signatures; an unknown package throws
     * NameNotFoundException to the caller.
     */
    public Signature[] getSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo =
                packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return packageInfo.signatures;
    }

    @Override
    public void onKeyLoaded(byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public CacheEntry getPropertyBundle() {
        throw new IllegalStateException();
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        return false;
    }

    /**
     * A null return means the format needs no DRM session. A format with DRM init data gets a
     * session already in error, with code 6001 and a DrmUnsupportedException.
     */
    @Override
    public SessionHandle createImageLoader(SessionEventDispatcher dispatcher, MediaInfo format) {
        if (format.drmInitData == null) {
            return null;
        }
        return new ErrorSession(new SessionException(6001, new DrmUnsupportedException()));
    }

    /**
     * Always reports scheme version 1.
     */
    @Override
    public int getSchemeVersion() {
        return 1;
    }

    /**
     * Returns 1 whatever the options.
     */
    @Override
    public int getSize(Config options) {
        return 1;
    }

    /**
     * Provisioning always fails with MediaDrmException.
     */
    @Override
    public byte[] getProvisionRequest() throws MediaDrmException {
        throw new MediaDrmException(NPStringFog.decode(""));
    }

    private final void private_noop() { }

    @Override
    public boolean secureDecodersExplicit() { return false; }

    @Override
    public void sign(byte[] value, byte[] hash) {
        throw new IllegalStateException();
    }

    /**
     * Expects data to be a BufferHolder holding an ImageWriter whose decoder is a FrameDecoder;
     * any other type throws ClassCastException, which is not caught.
     */
    @Override
    public boolean encode(Object data, File file, Config options) {
        ImageWriter ir = (ImageWriter) ((BufferHolder) data).get();
        boolean success = false;
        try {
            // Writes a read-only view of the decoder's data buffer, so the write does not move
            // that buffer's own position.
            BufferFiles.write(((FrameDecoder) ir.state.decoder).reader.data.asReadOnlyBuffer(), file);
            success = true;
        } catch (IOException fne) {
            if (Log.isLoggable(NPStringFog.decode(""), Log.WARN)) {
                NPStringFog.decode("");
            }
        }
        return success;
    }

    /**
     * The creation extras are ignored and the call goes to the single-argument create.
     */
    @Override
    public ViewModel create(Class modelClass, CreationData extras) {
        return create(modelClass);
    }

    /**
     * Kind 0 yields a SimpleViewModel; any other kind yields a FragmentManagerViewModel built with
     * true.
     */
    @Override
    public ViewModel create(Class modelClass) {
        switch (kind) {
            case 0:
                return new SimpleViewModel();
            default:
                return new FragmentManagerViewModel(true);
        }
    }

}
