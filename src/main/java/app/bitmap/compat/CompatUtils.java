/*
 * Groups unrelated static helpers with an abstract base whose subclasses implement many callbacks:
 * byte-order reads and writes, a transport-stream clock reader, checked integer arithmetic and
 * rounding division, reflective access to hidden View members, drawable lookup with a theme
 * fallback, tooltip setup, comment overlap tests, bitmap caching for comments, and the building of
 * a Glide Registry. Shared mutable state lives in public static fields. These are the lookup flags
 * and cached reflective handles used by setViewFrame and setViewFlags, the themeWrapperEnabled
 * switch cleared by getDrawableCompat, and archCode written by readElfMachine. Each reflective
 * lookup runs on the first call, and its flag is set even when the lookup fails, so a miss is not
 * retried. createRegistry needs a Glide instance whose pools and context already exist, and it
 * hands the finished registry to an optional AppModule last.
 */
package app.bitmap.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2;
import android.text.TextUtils;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.leanback.transition.CalculateSlide;

import animated.AnimatedDrawableDecoder;
import animated.UriDrawableDecoder;

import app.cast.renderer.BytesTranscoder;

import app.media2.HeaderParserRegistry;

import app.tortabex.AssetLoaderFactory;
import app.tortabex.ContentLoaderFactory;
import app.tortabex.ContextLoaderFactory;
import app.tortabex.FileLoaderFactory;
import app.tortabex.LoaderFactory;
import app.tortabex.OpenerFactory;
import app.tortabex.RemoteUrl;
import app.tortabex.ResourceLoaderFactory;
import app.tortabex.StreamLoaderFactory;

import app.view.util.ResourceDecoder;

import cache.DrawingCache;

import codec.BitmapEncoder;
import codec.DefaultHeaderParser;
import codec.Downsampler;
import codec.DownsamplingDecoder;
import codec.ExifHeaderParser;
import codec.FrameBitmapDecoder;
import codec.ImageSourceDecoder;
import codec.VideoFrameDecoder;
import codec.WrappingDecoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.bumptech.glide.oOoOoOo0oOo0o0oO_2;

import comments.Comment;

import contexts.ContextDrawables;

import display.Displayer;
import display.DrawingCacheHolder;

import drawable.BitmapDrawableEncoder;

import encode.GifImageEncoder;

import errors.ExceptionUtils;

import fetch.MediaStoreLoaderFactory;
import fetch.UrlLoaderFactory;

import future.FutureListener;
import future.FutureState;
import future.Waiter;

import gif.AnimatedDecoderCore;
import gif.GifBufferDecoder;
import gif.GifImage;
import gif.GifStreamDecoder;

import gifdecoder.GifFrameSequence;

import module.AppModule;

import netloader.HttpLoaderFactory;

import options.ExperimentSet;

import parse.ParsableBytes;

import pool.ArrayPool;
import pool.BitmapPool;

import ranges.IntSpan;
import ranges.SteppedSpan;

import rescompat.ResourcesHelper;

import retriever.FrameInitializer;

import rewind.RewinderFactory;

import streams.StreamEncoder;

import subtitles.TextStyle;

import target.TargetSpec;

import theme.ThemedContext;

import tooltip.TooltipApi26;
import tooltip.TooltipPopup;

import transcode.GifBytesTranscoder;

import transcoders.BitmapDrawableTranscoder;

import unit.UnitDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import obfuse.NPStringFog;

import tv.cjump.jni.NativeBitmapFactory;

/**
 * Subclasses supply the abstract callbacks. None of the concrete members here call them.
 */
public abstract class CompatUtils implements CalculateSlide {
    /**
     * Cleared by getDrawableCompat on the first NoClassDefFoundError from the AppCompat path,
     * after which every call goes straight to the ResourcesHelper fallback. It is volatile so the
     * change is seen by other threads.
     */
    public static volatile boolean themeWrapperEnabled = true;

    /**
     * Holds the four-int View method found by setViewFrame, or null when the lookup failed. It is
     * read only after layoutLookedUp is true.
     */
    public static Method readParcelable;
    /**
     * Set after setViewFlags has tried its field lookup once, whether or not the field was found.
     */
    public static boolean viewFlagsLookedUp;

    /**
     * The View int field that setViewFlags edits, made accessible. It is null when the lookup
     * failed.
     */
    public static Field viewFlagsField;
    /**
     * Set after setViewFrame's first lookup attempt, so a missing method is not searched for
     * again.
     */
    public static boolean layoutLookedUp;

    /**
     * Starts at 1 and is overwritten by readElfMachine only when the header's machine value is one
     * of the four it recognizes.
     */
    public static int archCode = 1;

    public CompatUtils() {
    }

    public abstract String getLabel();

    public abstract float getScaleForLevel(int level);

    public abstract boolean isThresholdReached(float value);

    public abstract void onThreadStateChanged(Waiter waiter, Thread thread);

    public abstract void onFailure(Throwable e);

    /**
     * The default hooks below do nothing and isActive reports false until a subclass overrides
     * them.
     */
    public void clearState() {
    }

    public void onEnd() {
    }

    public void onReady(boolean ready) {
    }

    public void onPaused(boolean paused) {
    }

    public boolean isActive() {
        return false;
    }

    public abstract boolean isScrolledPast(View view, float offset);

    /**
     * getHere and getProperty agree on the vertical translation, so a slide transition reads and
     * animates the same value.
     */
    @Override
    public float getHere(View view) {
        return view.getTranslationY();
    }

    @Override
    public Property getProperty() {
        return View.TRANSLATION_Y;
    }

    public abstract boolean isWithin(float x, float y);

    public abstract void reset();

    public abstract void release();

    public abstract boolean isVisible(View view);

    public abstract boolean canChange(FutureState future, Object expect, Object update);

    public abstract void setTarget(TargetSpec target);

    public abstract int getPaddingTotal();

    public abstract int getTargetId();

    public abstract int getSize();

    public abstract float getAlpha();

    public abstract void animateChange(Waiter waiter, Waiter next);

    public abstract int readIntAt(int offset, byte[] data);

    public abstract Waiter createAnimator(FutureState future);

    public abstract FutureListener createState(FutureState future);

    public abstract int getStateCount();

    public abstract int getBehaviorState(CoordinatorLayout coordinatorLayout);

    public abstract boolean canRun(FutureState future, Waiter expect, Waiter update);

    public abstract boolean canTransition(FutureState future, FutureListener expect, FutureListener update);

    public abstract int getOffset(View view);

    public abstract int getCount();

    public abstract int getPriority(Comment comment);

    public abstract int getMode();

    public abstract void setMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams, int start);

    public abstract int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract void setMargins(ViewGroup.MarginLayoutParams marginLayoutParams, int start, int end);

    public void setViewFrame(int left, int top, int right, int bottom, View view) {
        // The first call resolves the method by reflection and caches it in readParcelable.
        // layoutLookedUp is set even after NoSuchMethodException, so later calls skip to the null
        // check and do nothing.
        if (!layoutLookedUp) {
            try {
                Class<View> viewClass = View.class;
                String methodName = NPStringFog.decode("");
                // The parameter list is four ints, matching the left, top, right, bottom arguments
                // passed to invoke below.
                Class[] parameterTypes = new Class[4];
                Class<Integer> intType = int.class;
                parameterTypes[0] = intType;
                parameterTypes[1] = intType;
                parameterTypes[2] = intType;
                parameterTypes[3] = intType;
                (CompatUtils.readParcelable = viewClass.getDeclaredMethod(methodName, parameterTypes)).setAccessible(true);
            } catch (NoSuchMethodException e) {
                NPStringFog.decode("");
            }
            layoutLookedUp = true;
        }
        Method method = CompatUtils.readParcelable;
        // When the lookup failed, the call does nothing.
        if (method != null) {
            try {
                // An IllegalAccessException is ignored. An exception thrown inside the invoked
                // method is unwrapped and rethrown as a RuntimeException around its cause.
                method.invoke(view, left, top, right, bottom);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    public void setViewFlags(View view, int flags) {
        // Uses the same one-time lookup pattern as setViewFrame, cached in viewFlagsField with its
        // own flag.
        if (!viewFlagsLookedUp) {
            try {
                (CompatUtils.viewFlagsField = View.class
                        .getDeclaredField(NPStringFog.decode(""))).setAccessible(true);
            } catch (NoSuchFieldException e) {
                NPStringFog.decode("");
            }
            viewFlagsLookedUp = true;
        }
        Field field = CompatUtils.viewFlagsField;
        if (field != null) {
            try {
                // flags should hold only bits in mask 0xc, because any other set bits in flags are
                // ORed into the field too. Example: current 0xF5 with flags 0x08 clears bits 2 and
                // 3 to get 0xF1, then gives 0xF9.
                int current = field.getInt(view);
                // Replaces bits 2 and 3 of the current value with the given flags.
                CompatUtils.viewFlagsField.setInt(view, flags | current & ~0xc);
            } catch (IllegalAccessException e) {
            }
        }
    }

    public static boolean hasDebugMethod() {
        // Looks up a class and a no-argument method by name, invokes it with a null receiver, and
        // reports whether the result is non-null. Only the four listed reflective exceptions map
        // to false; others propagate.
        try {
            Method debugMethod = Class.forName(NPStringFog.decode(""))
                    .getDeclaredMethod(NPStringFog.decode(""), (Class<?>[]) null);
            return debugMethod.invoke(null, (Object[]) null) != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }

    public static boolean isCpuAbi(String abi2) {
        // Returns true when either Build.CPU_ABI or a second String field of Build, read by
        // reflection, equals abi2 ignoring case. The reflective read happens only when the first
        // value is empty or differs.
        String cpuAbi2 = Build.CPU_ABI;
        if (TextUtils.isEmpty(cpuAbi2) || !cpuAbi2.equalsIgnoreCase(abi2)) {
            String cpuAbi = null;
            try {
                final Field field = Build.class.getDeclaredField(NPStringFog.decode(""));
                if (field != null) {
                    Object value = field.get(null);
                    if (value instanceof String) {
                        cpuAbi = (String) value;
                    }
                }
            } catch (Exception ex) {
            }
            // A missing field, a non-String value or any exception leaves cpuAbi null, which
            // counts as no match.
            if (TextUtils.isEmpty(cpuAbi) || !cpuAbi.equalsIgnoreCase(abi2)) {
                return false;
            }
        }
        return true;
    }

    public static int readIntLe(int offset, byte[] data) {
        // Little-endian, so data[offset] is the least significant byte. The top byte needs no mask
        // because shifting by 24 discards its sign-extension bits. Example: bytes 01 02 03 04 give
        // 0x04030201. offset + 3 must be inside data or ArrayIndexOutOfBoundsException is thrown.
        int b0 = data[offset] & 255;
        int b1 = data[offset + 1] & 255;
        int b2 = data[offset + 2] & 255;
        return data[offset + 3] << 24 | b0 | b1 << 8 | b2 << 16;
    }

    public static int readIntBe(int offset, byte[] data) {
        // Big-endian counterpart: bytes 01 02 03 04 give 0x01020304. The first byte is shifted
        // unmasked for the same reason as in readIntLe.
        int b0 = data[offset] << 24;
        int b1 = data[offset + 1] & 255;
        int b2 = data[offset + 2] & 255;
        return data[offset + 3] & 255 | b0 | b1 << 16 | b2 << 8;
    }

    public static void writeIntLe(byte[] data, int value, int offset) {
        // Writes the low byte first, so readIntLe at the same offset returns value. It occupies
        // offset through offset + 3.
        data[offset] = (byte) value;
        ++offset;
        data[offset] = (byte) (value >>> 8);
        ++offset;
        data[offset] = (byte) (value >>> 16);
        ++offset;
        data[offset] = (byte) (value >>> 24);
    }

    public static int toUnsigned16(int value) {
        // Keeps the low 16 bits and reads them as unsigned, giving 0..65535. Example: 0x1FFFF
        // casts to short -1, plus 65536 gives 65535; 0x12345 gives 0x2345.
        short low = (short) value;
        return low < 0 ? low + 65536 : low;
    }

    // Returns the 33-bit clock value from the adaptation field, or -9223372036854775807L when there is none.
    public static long readTimestamp(ParsableBytes data, int position, int pid) {
        // Moves data to the packet start. The position changes even when the method returns early.
        data.setPosition(position);
        // Needs the four header bytes plus the adaptation field length byte.
        if (data.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int header = data.readInt();
        // When header bit 0x800000 is set, the packet is ignored.
        if ((8388608 & header) != 0) {
            return -9223372036854775807L;
        }
        // Bits 8 to 20 of the header (mask 0x1FFF00) hold the 13-bit packet id that is compared
        // with pid.
        if ((2096896 & header) >> 8 != pid) {
            return -9223372036854775807L;
        }
        // Requires the adaptation-field bit 0x20, a field length of at least 7, seven more bytes,
        // and flag bit 0x10 in the first field byte. The conditions short-circuit, so bytes are
        // consumed only as far as they are checked.
        if ((header & 32) != 0 && data.readUnsignedByte() >= 7 && data.bytesLeft() >= 7
                && (data.readUnsignedByte() & 16) == 16) {
            byte[] clockBytes = new byte[6];
            data.readBytes(clockBytes, 0, 6);
            // Uses all 32 bits of bytes 0 to 3 shifted left by one, plus the top bit of byte 4,
            // for 33 bits. The rest of byte 4 and byte 5 are read but not used. Example: bytes 00
            // 00 00 01 80 give 2 + 1 = 3.
            return (clockBytes[0] & 0xffL) << 25 | (clockBytes[1] & 0xffL) << 17 | (clockBytes[2] & 0xffL) << 9
                    | (clockBytes[3] & 0xffL) << 1 | (clockBytes[4] & 0xffL) >> 7;
        }
        return -9223372036854775807L;
    }

    public static Throwable getRootCause(Throwable throwable) {
        // Rejects null up front. Otherwise it walks getCause until that returns null and returns
        // the last non-null link, which is throwable itself when it has no cause.
        if (throwable == null) {
            throw new IllegalArgumentException(NPStringFog.decode(""));
        }
        Throwable cause = throwable;
        Throwable cause1;
        for (; throwable != null; throwable = cause1) {
            cause1 = throwable.getCause();
            cause = throwable;
        }
        return cause;
    }

    public static int addExact(int a, int b) {
        // The long sum cannot overflow, so comparing it with its int truncation detects int
        // overflow exactly. Example: Integer.MAX_VALUE + 1 is 2147483648 as a long but -2147483648
        // as an int, so it throws ArithmeticException with both operands in the message.
        long sum = (long) a + (long) b;
        int result = (int) sum;
        if (sum == (long) result) {
            return result;
        } else {
            StringBuilder message = new StringBuilder();

            throw new ArithmeticException(message.append(NPStringFog.decode("")).append(a).append(NPStringFog.decode("")).append(b).append(NPStringFog.decode("")).toString());
        }
    }

    public static void writeLongBe(byte[] data, int offset, long value) {
        // Writes eight bytes: the high word at offset and the low word at offset + 4, both
        // big-endian, so the most significant byte lands first.
        int high = (int) (value >>> 32);
        int low = (int) value;
        writeIntBe(data, high, offset);
        int lowOffset = offset + 4;
        writeIntBe(data, low, lowOffset);
    }

    public static void writeIntBe(byte[] data, int value, int offset) {
        // Writes the most significant byte first, the reverse of writeIntLe. It occupies offset
        // through offset + 3.
        byte part = (byte) (value >>> 24);
        data[offset] = part;
        ++offset;
        part = (byte) (value >>> 16);
        data[offset] = part;
        ++offset;
        part = (byte) (value >>> 8);
        data[offset] = part;
        ++offset;
        data[offset] = (byte) value;
    }

    public static Drawable getDrawableCompat(Context callerContext, Context drawableContext, int resId, Resources.Theme theme) {
        // Tries the AppCompat path first while themeWrapperEnabled holds. A NoClassDefFoundError
        // turns that path off for the process and falls through. An IllegalStateException is
        // rethrown when both contexts share a package; otherwise ContextDrawables answers without
        // a theme. Resources.NotFoundException falls through to the plain lookup.
        try {
            if (themeWrapperEnabled) {
                return getThemedDrawable(drawableContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            themeWrapperEnabled = false;
        } catch (IllegalStateException e) {
            if (callerContext.getPackageName().equals(drawableContext.getPackageName())) {
                throw e;
            }

            return ContextDrawables.getDrawable(drawableContext, resId);
        } catch (Resources.NotFoundException e) {
        }

        // Only the fallback path replaces a null theme with the context's own. getThemedDrawable
        // receives the caller's theme as given.
        if (theme == null) {
            theme = drawableContext.getTheme();
        }

        Resources resources = drawableContext.getResources();
        return ResourcesHelper.getDrawable(resources, resId, theme);
    }

    public static Drawable getThemedDrawable(Context context, int resId, Resources.Theme theme) {
        // With a theme, the context is wrapped so the theme and its resources' configuration apply
        // to the lookup. With a null theme the context is used as is.
        if (theme != null) {
            ThemedContext themedContext = new ThemedContext(context);
            themedContext.theme = theme;
            themedContext.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = themedContext;
        }

        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }

    // Reads the machine field (bytes 18 and 19) of an ELF header.
    public static int readElfMachine() {
        String prefix = NPStringFog.decode("");
        // Locks on the class so concurrent callers do not interleave their writes to archCode.
        synchronized (CompatUtils.class) {
            byte[] elfBuf = new byte[20];
            // The file lies under Environment.getRootDirectory(). If it cannot be read, nothing is
            // parsed and the current archCode is returned.
            File elfFile = new File(Environment.getRootDirectory(), NPStringFog.decode(""));
            if (elfFile.canRead()) {
                RandomAccessFile raf = null;
                try {
                    raf = new RandomAccessFile(elfFile, NPStringFog.decode(""));
                    raf.readFully(elfBuf);
                    // Reads a two-byte little-endian value at offset 18. Byte 19 is not masked, so
                    // a value of 0x80 or more there makes machine negative and lands in default.
                    int machine = (elfBuf[18] & 0xff) | elfBuf[19] << 8;
                    // The known values map to archCode 3, 4, 2 and 5. Any other value leaves
                    // archCode as it was, which is 1 at first.
                    switch (machine) {
                        case 3:
                            archCode = 3;
                            break;
                        case 8:
                            archCode = 4;
                            break;
                        case 40:
                            archCode = 2;
                            break;
                        case 183:
                            archCode = 5;
                            break;
                        default:
                            NPStringFog.decode("");
                            new StringBuilder(prefix).append(Integer.toHexString(machine)).toString();
                            break;
                    }
                } catch (FileNotFoundException e2) {
                    // Read failures print a stack trace and still return the current archCode. The
                    // finally block closes the file whenever it was opened.
                    e2.printStackTrace();
                } catch (IOException e3) {
                    e3.printStackTrace();
                } finally {
                    if (raf != null) {
                        try {
                            raf.close();
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        }
                    }
                }
            }
            return archCode;
        }
    }

    public static boolean isWithinWindow(Displayer displayer, Comment event1, Comment event2, long maxTime, long currentTime) {
        // Two comments can collide only when their types match and event1 has not timed out.
        int type = event1.getType();
        if (type != event2.getType()) {
            return false;
        } else if (event1.isTimeOut()) {
            return false;
        } else {
            long timeDiff = event2.getTime() - event1.getTime();
            // event2 starting at or before event1 counts as a collision without any geometry
            // check.
            if (timeDiff <= 0L) {
                return true;
            } else if (Math.abs(timeDiff) < maxTime && !event1.isOutside() && !event2.isOutside()) {
                return type != 5 && type != 4 ? isSameFrame(displayer, event1, event2, currentTime) ||
                        isSameFrame(displayer, event1, event2, event1.getTime() +
                                event1.duration.value) : true;
            } else {
                return false;
            }
        }
    }

    public static boolean isSameFrame(Displayer displayer, Comment event1, Comment event2, long thresholdMs) {
        // Both rects are taken at the same thresholdMs, so positions are compared at one instant.
        // If either rect is null, there is no overlap.
        float[] startBounds = event1.getRectAt(displayer, thresholdMs);
        float[] endBounds = event2.getRectAt(displayer, thresholdMs);
        if (startBounds != null && endBounds != null) {
            int type = event1.getType();
            // For type 1, overlap means event2's element 0 is less than event1's element 2. For
            // type 6, it means event2's element 2 is greater than event1's element 0. Any other
            // type returns false.
            if (type == event2.getType() && (type == 1 ? endBounds[0] < startBounds[2] : type == 6 && endBounds[2] > startBounds[0])) {
                return true;
            }
        }

        return false;
    }

    public static void setTooltipText(View view, CharSequence text) {
        // API 26 and up uses the platform path. Below that, the TooltipPopup statics are managed
        // here.
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipApi26.setTooltipText(view, text);
        } else {
            TooltipPopup pending = TooltipPopup.pendingHandler;
            // A pending handler anchored to this view is cleared first, both when the tooltip is
            // removed and when it is replaced.
            if (pending != null && pending.anchor == view) {
                TooltipPopup.setPendingHandler(null);
            }

            // Empty or null text hides any active popup for this view and removes the long-click
            // and hover listeners, so the view stops reacting as a tooltip anchor.
            if (TextUtils.isEmpty(text)) {
                TooltipPopup active = TooltipPopup.activeHandler;
                if (active != null && active.anchor == view) {
                    active.hide();
                }

                view.setOnLongClickListener((View.OnLongClickListener) null);
                view.setLongClickable(false);
                view.setOnHoverListener((View.OnHoverListener) null);
            } else {
                // The new popup is not stored here.
                new TooltipPopup(view, text);
            }
        }
    }

    public static final void closeFinally(Closeable closeable, Throwable cause) {
        // With no pending cause, a close failure propagates: an IOException is rethrown unwrapped
        // through rethrow, and unchecked failures propagate as they are. With a cause, any close
        // failure is added to it as suppressed and swallowed, so the original exception stays
        // primary. A null closeable is ignored.
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        ExceptionUtils.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public static boolean isSameCharSequence(Comment event1, Comment event2) {
        // The same object never counts as a duplicate of itself. Otherwise texts match when they
        // are the same reference, including both null, or are equal by equals. A null event1.text
        // with a non-null event2.text is no match.
        return (event1 != event2) && (event1.text == event2.text ||
                event1.text != null && event1.text.equals(event2.text));
    }

    public static void setTextSafe(Comment event, CharSequence newText) {
        // text is always replaced. lines is set only when the text contains the separator and
        // splits into more than one part; otherwise its earlier value is kept.
        event.text = newText;
        if (!TextUtils.isEmpty(newText)) {
            String collapsedText = newText.toString();
            if (collapsedText.contains(NPStringFog.decode(""))) {
                // The limit of -1 keeps trailing empty parts, so a trailing separator adds an
                // empty last line.
                String[] splitText = String.valueOf(event.text).split(NPStringFog.decode(""), -1);
                if (splitText.length > 1) {
                    event.lines = splitText;
                }
            }
        }
    }

    public static IntSpan spanUntil(int start, int end) {
        // end is exclusive, so the span runs from start to end - 1 with step 1. Integer.MIN_VALUE
        // has no predecessor and yields IntSpan.EMPTY. Example: spanUntil(2, 5) covers 2, 3 and 4.
        if (end <= Integer.MIN_VALUE) {
            return IntSpan.EMPTY;
        }
        return new IntSpan(start, end - 1, 1);
    }

    public static SteppedSpan createSlice(IntSpan range, int slice) {
        // slice must be positive, otherwise IllegalArgumentException is thrown.
        boolean positive = slice > 0;
        Integer slice1 = slice;
        if (!positive) {
            throw new IllegalArgumentException(new StringBuilder(NPStringFog.decode(""))
                    .append(slice1).append('.').toString());
        } else {
            // The new step keeps the direction of range, so a step of zero or less makes it
            // negative. Example: a range stepping -1 with slice 3 gives step -3 over the same
            // first and last.
            if (range.step <= 0) {
                slice = -slice;
            }

            return new SteppedSpan(range.first, range.last, slice);
        }
    }

    public static TextStyle resolveLoaders(TextStyle style, String[] styleIds, Map<String, TextStyle> globalStyles) {
        // Without a base style: null ids give null, one id returns the global style instance
        // itself, several ids are chained in order into a new TextStyle, and an empty array
        // returns null.
        if (style == null) {
            if (styleIds == null) {
                return null;
            } else if (styleIds.length == 1) {
                return globalStyles.get(styleIds[0]);
            } else if (styleIds.length > 1) {
                style = new TextStyle();
                int count = styleIds.length;

                for (int index = 0; index < count; ++index) {
                    style.chain(globalStyles.get(styleIds[index]));
                }

                return style;
            } else {
                return style;
            }
        } else {
            // With a base style, each id's global style is chained into it in array order and the
            // same object is returned. Null or empty ids leave it unchanged.
            if (styleIds != null && styleIds.length == 1) {
                style.chain(globalStyles.get(styleIds[0]));
            } else if (styleIds != null && styleIds.length > 1) {
                int count = styleIds.length;

                for (int index = 0; index < count; ++index) {
                    style.chain(globalStyles.get(styleIds[index]));
                }
            }

            return style;
        }
    }

    public static int divideRounding(int dividend, int divisor, RoundingMode roundingMode) {
        // getClass() throws NullPointerException on a null roundingMode before any work is done.
        roundingMode.getClass();
        if (divisor == 0) {
            throw new ArithmeticException(NPStringFog.decode(""));
        } else {
            // Java division truncates toward zero, so q is already the DOWN result and r carries
            // the dividend's sign.
            int q = dividend / divisor;
            int r = dividend - divisor * q;
            if (r == 0) {
                return q;
            } else {
                // signum is 1 when dividend and divisor share a sign and -1 otherwise, which is
                // the direction to move q when rounding away from zero. Example: -7 / 2 gives q
                // -3, r -1 and signum -1.
                int signum = 1 | (dividend ^ divisor) >> 31;
                roundAway: {
                    boolean isRemainderDoubled;
                    switch(roundingMode) {
                        case DOWN:
                            return q;
                        case UP:
                            break roundAway;
                        // FLOOR keeps q for positive quotients and moves it down otherwise, so -7
                        // / 2 returns -4.
                        case FLOOR:
                            if (signum >= 0) {
                                return q;
                            }
                            break roundAway;
                        case CEILING:
                            if (signum < 0) {
                                return q;
                            }
                            break roundAway;
                        // This branch is reached only with a nonzero remainder, so it always
                        // throws.
                        case UNNECESSARY:
                            if (r != 0) {
                                throw new ArithmeticException(NPStringFog.decode(""));
                            }

                            return q;
                        case HALF_DOWN:
                        case HALF_UP:
                        case HALF_EVEN:
                            int absRemainder = Math.abs(r);
                            // This equals 2 * |r| - |divisor| without doubling r: negative below
                            // the halfway point, zero at it and positive above it. Example: 5 / 2
                            // has r 1 and divisor 2, giving 0, an exact tie.
                            int cmpRemainderToHalfDivisor = absRemainder - (Math.abs(divisor) - absRemainder);
                            if (cmpRemainderToHalfDivisor == 0) {
                                // On a tie, HALF_UP rounds away, HALF_EVEN rounds away only when q
                                // is odd, and HALF_DOWN keeps q. For 5 / 2, HALF_UP gives 3 while
                                // HALF_EVEN and HALF_DOWN give 2; for 7 / 2, HALF_EVEN gives 4.
                                boolean isEven = ((q & 1) == 0);
                                isRemainderDoubled = roundingMode == RoundingMode.HALF_UP || roundingMode == RoundingMode.HALF_EVEN & !isEven;
                            } else {
                                isRemainderDoubled = cmpRemainderToHalfDivisor > 0;
                            }

                            if (isRemainderDoubled) {
                                break roundAway;
                            }

                            return q;
                        default:
                            throw new AssertionError();
                    }
                }

                // Every path that breaks out of roundAway adds signum, moving one step away from
                // zero.
                q += signum;
                return q;
            }
        }
    }

    public static Registry createRegistry(Glide glide, List manifestModules, AppModule appModule) {
        // The pools and the application context come from the Glide instance, so it must be set up
        // before this runs.
        BitmapPool bitmapPool = glide.bitmapPool;
        com.bumptech.glide.GlideContext glideContext = glide.glideContext;
        Context applicationContext = glideContext.getApplicationContext();
        ExperimentSet experiments = glideContext.experiments;
        Registry registry = new Registry();
        DefaultHeaderParser defaultParser = new DefaultHeaderParser();
        HeaderParserRegistry headerParsers = registry.imageHeaderParserRegistry;
        // The default parser is added straight to the parser list under that list's lock. It comes
        // ahead of the Exif parser, which is added on API 27 and up.
        synchronized (headerParsers) {
            headerParsers.parsers.add(defaultParser);
        }
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 27) {
            registry.registerImageHeaderParser(new ExifHeaderParser());
        }
        Resources resources = applicationContext.getResources();
        ArrayList parsers = registry.getImageHeaderParsers();
        ArrayPool arrayPool = glide.arrayPool;
        GifBufferDecoder gifBufferDecoder = new GifBufferDecoder(applicationContext, parsers, bitmapPool, arrayPool);
        VideoFrameDecoder parcelVideoDecoder = new VideoFrameDecoder(bitmapPool, new FrameInitializer(6));
        Downsampler downsampler = new Downsampler(registry.getImageHeaderParsers(), resources.getDisplayMetrics(),
                bitmapPool, arrayPool);
        ResourceDecoder byteBufferDecoder;
        ResourceDecoder streamDecoder;
        // On API 28 and up, when the experiment set has an entry keyed by that class, ByteBuffer
        // and InputStream bitmaps both go through ImageSourceDecoder. Otherwise both go through
        // the shared Downsampler.
        if (sdk >= 28 && ((Map) experiments.entries).containsKey(oOoOoOo0oOo0o0oO_2.class)) {
            streamDecoder = new ImageSourceDecoder(1);
            byteBufferDecoder = new ImageSourceDecoder(0);
        } else {
            byteBufferDecoder = new DownsamplingDecoder(downsampler, 0);
            streamDecoder = new WrappingDecoder(downsampler, arrayPool, 2);
        }
        String animationBucket = NPStringFog.decode("");
        // Animated Drawable decoders for streams and buffers are registered only on API 28 and up.
        if (sdk >= 28) {
            AnimatedDecoderCore streamCore = new AnimatedDecoderCore(parsers, arrayPool, 23);
            registry.appendDecoder(animationBucket, InputStream.class, Drawable.class,
                    new AnimatedDrawableDecoder(streamCore, 1));
            AnimatedDecoderCore bufferCore = new AnimatedDecoderCore(parsers, arrayPool, 23);
            registry.appendDecoder(animationBucket, ByteBuffer.class, Drawable.class,
                    new AnimatedDrawableDecoder(bufferCore, 0));
        }
        UriDrawableDecoder uriDrawableDecoder = new UriDrawableDecoder(applicationContext);
        BitmapEncoder bitmapEncoder = new BitmapEncoder(arrayPool);
        BytesTranscoder bitmapBytesTranscoder = new BytesTranscoder(5);
        GifBytesTranscoder gifBytesTranscoder = new GifBytesTranscoder(1);
        ContentResolver contentResolver = applicationContext.getContentResolver();
        registry.appendEncoder(ByteBuffer.class, new OpenerFactory(2));
        registry.appendEncoder(InputStream.class, new StreamEncoder(9, arrayPool));
        String bitmapBucket = NPStringFog.decode("");
        registry.appendDecoder(bitmapBucket, ByteBuffer.class, Bitmap.class, byteBufferDecoder);
        registry.appendDecoder(bitmapBucket, InputStream.class, Bitmap.class, streamDecoder);
        String excludedFingerprint = NPStringFog.decode("");
        String fingerprint = Build.FINGERPRINT;
        // When Build.FINGERPRINT equals the excluded string, no downsampling decoder is registered
        // for ParcelFileDescriptor, leaving parcelVideoDecoder as the only one for that pair. The
        // same check gates a rewinder below.
        if (!excludedFingerprint.equals(fingerprint)) {
            registry.appendDecoder(bitmapBucket, ParcelFileDescriptor.class, Bitmap.class,
                    new DownsamplingDecoder(downsampler, 1));
        }
        registry.appendDecoder(bitmapBucket, AssetFileDescriptor.class, Bitmap.class,
                new VideoFrameDecoder(bitmapPool, new FrameInitializer(3)));
        registry.appendDecoder(bitmapBucket, ParcelFileDescriptor.class, Bitmap.class, parcelVideoDecoder);
        LoaderFactory identity = LoaderFactory.IDENTITY;
        registry.appendModelLoader(Bitmap.class, Bitmap.class, identity);
        registry.appendDecoder(bitmapBucket, Bitmap.class, Bitmap.class, new UnitDecoder(1));
        registry.appendResourceEncoder(Bitmap.class, bitmapEncoder);
        // The BitmapDrawable decoders wrap the Bitmap decoders with resources, so each
        // BitmapDrawable source follows the decoding choice made above.
        WrappingDecoder bufferDrawableDecoder = new WrappingDecoder(resources, byteBufferDecoder);
        String bitmapDrawableBucket = NPStringFog.decode("");
        registry.appendDecoder(bitmapDrawableBucket, ByteBuffer.class, BitmapDrawable.class, bufferDrawableDecoder);
        registry.appendDecoder(bitmapDrawableBucket, InputStream.class, BitmapDrawable.class,
                new WrappingDecoder(resources, streamDecoder));
        registry.appendDecoder(bitmapDrawableBucket, ParcelFileDescriptor.class, BitmapDrawable.class,
                new WrappingDecoder(resources, parcelVideoDecoder));
        registry.appendResourceEncoder(BitmapDrawable.class, new BitmapDrawableEncoder(bitmapPool, bitmapEncoder, 1));
        registry.appendDecoder(animationBucket, InputStream.class, GifImage.class,
                new GifStreamDecoder(parsers, gifBufferDecoder, arrayPool));
        registry.appendDecoder(animationBucket, ByteBuffer.class, GifImage.class, gifBufferDecoder);
        registry.appendResourceEncoder(GifImage.class, new GifImageEncoder(5));
        registry.appendModelLoader(GifFrameSequence.class, GifFrameSequence.class, identity);
        registry.appendDecoder(bitmapBucket, GifFrameSequence.class, Bitmap.class,
                new FrameBitmapDecoder(bitmapPool));
        String otherBucket = NPStringFog.decode("");
        registry.appendDecoder(otherBucket, Uri.class, Drawable.class, uriDrawableDecoder);
        registry.appendDecoder(otherBucket, Uri.class, Bitmap.class,
                new WrappingDecoder(uriDrawableDecoder, bitmapPool, 1));
        registry.registerRewinder(new RewinderFactory(0));
        registry.appendModelLoader(File.class, ByteBuffer.class, new LoaderFactory(3));
        OpenerFactory streamOpener = new OpenerFactory(5);
        registry.appendModelLoader(File.class, InputStream.class, new FileLoaderFactory(streamOpener));
        registry.appendDecoder(otherBucket, File.class, File.class, new UnitDecoder(0));
        OpenerFactory descriptorOpener = new OpenerFactory(4);
        registry.appendModelLoader(File.class, ParcelFileDescriptor.class, new FileLoaderFactory(descriptorOpener));
        registry.appendModelLoader(File.class, File.class, identity);
        registry.registerRewinder(new com.bumptech.glide.load.data.InputStreamRewinder.Factory(arrayPool));
        if (!NPStringFog.decode("").equals(fingerprint)) {
            registry.registerRewinder(new RewinderFactory(2));
        }
        ContextLoaderFactory streamResourceFactory = new ContextLoaderFactory(applicationContext, 2);
        ContextLoaderFactory descriptorResourceFactory = new ContextLoaderFactory(applicationContext, 0);
        ContextLoaderFactory drawableResourceFactory = new ContextLoaderFactory(applicationContext, 1);
        Class<Integer> intType = int.class;
        // Both int.class and Integer.class are registered because a primitive model type and its
        // boxed type are different Class keys.
        registry.appendModelLoader(intType, InputStream.class, streamResourceFactory);
        registry.appendModelLoader(Integer.class, InputStream.class, streamResourceFactory);
        registry.appendModelLoader(intType, AssetFileDescriptor.class, descriptorResourceFactory);
        registry.appendModelLoader(Integer.class, AssetFileDescriptor.class, descriptorResourceFactory);
        registry.appendModelLoader(intType, Drawable.class, drawableResourceFactory);
        registry.appendModelLoader(Integer.class, Drawable.class, drawableResourceFactory);
        registry.appendModelLoader(Uri.class, InputStream.class, new ContextLoaderFactory(applicationContext, 5));
        registry.appendModelLoader(Uri.class, AssetFileDescriptor.class,
                new ContextLoaderFactory(applicationContext, 4));
        ResourceLoaderFactory uriResourceFactory = new ResourceLoaderFactory(resources, 2);
        ResourceLoaderFactory descriptorFactory = new ResourceLoaderFactory(resources, 0);
        ResourceLoaderFactory streamFactory = new ResourceLoaderFactory(resources, 1);
        registry.appendModelLoader(Integer.class, Uri.class, uriResourceFactory);
        registry.appendModelLoader(intType, Uri.class, uriResourceFactory);
        registry.appendModelLoader(Integer.class, AssetFileDescriptor.class, descriptorFactory);
        registry.appendModelLoader(intType, AssetFileDescriptor.class, descriptorFactory);
        registry.appendModelLoader(Integer.class, InputStream.class, streamFactory);
        registry.appendModelLoader(intType, InputStream.class, streamFactory);
        registry.appendModelLoader(String.class, InputStream.class, new StreamLoaderFactory(0));
        registry.appendModelLoader(Uri.class, InputStream.class, new StreamLoaderFactory(0));
        registry.appendModelLoader(String.class, InputStream.class, new LoaderFactory(6));
        registry.appendModelLoader(String.class, ParcelFileDescriptor.class, new LoaderFactory(5));
        registry.appendModelLoader(String.class, AssetFileDescriptor.class, new LoaderFactory(4));
        AssetManager assets = applicationContext.getAssets();
        registry.appendModelLoader(Uri.class, InputStream.class, new AssetLoaderFactory(assets, 1));
        AssetManager assets1 = applicationContext.getAssets();
        registry.appendModelLoader(Uri.class, AssetFileDescriptor.class, new AssetLoaderFactory(assets1, 0));
        registry.appendModelLoader(Uri.class, InputStream.class, new ContextLoaderFactory(applicationContext, 6));
        registry.appendModelLoader(Uri.class, InputStream.class, new ContextLoaderFactory(applicationContext, 7));
        // MediaStore loaders are added only on API 29 and up.
        if (sdk >= 29) {
            registry.appendModelLoader(Uri.class, InputStream.class,
                    new MediaStoreLoaderFactory(applicationContext, InputStream.class));
            registry.appendModelLoader(Uri.class, ParcelFileDescriptor.class,
                    new MediaStoreLoaderFactory(applicationContext, ParcelFileDescriptor.class));
        }
        registry.appendModelLoader(Uri.class, InputStream.class, new ContentLoaderFactory(contentResolver, 2));
        registry.appendModelLoader(Uri.class, ParcelFileDescriptor.class, new ContentLoaderFactory(contentResolver, 1));
        registry.appendModelLoader(Uri.class, AssetFileDescriptor.class, new ContentLoaderFactory(contentResolver, 0));
        registry.appendModelLoader(Uri.class, InputStream.class, new LoaderFactory(7));
        registry.appendModelLoader(URL.class, InputStream.class, new UrlLoaderFactory());
        registry.appendModelLoader(Uri.class, File.class, new ContextLoaderFactory(applicationContext, 3));
        registry.appendModelLoader(RemoteUrl.class, InputStream.class, new StreamLoaderFactory(1));
        LoaderFactory bytesBufferFactory = new LoaderFactory(1);
        Class bytesType = byte[].class;
        registry.appendModelLoader(bytesType, ByteBuffer.class, bytesBufferFactory);
        registry.appendModelLoader(bytesType, InputStream.class, new LoaderFactory(2));
        registry.appendModelLoader(Uri.class, Uri.class, identity);
        registry.appendModelLoader(Drawable.class, Drawable.class, identity);
        registry.appendDecoder(otherBucket, Drawable.class, Drawable.class, new UnitDecoder(2));
        // These transcoders turn decoded Bitmap, Drawable and GifImage results into a
        // BitmapDrawable or bytes. The Drawable one reuses the bitmap and GIF byte transcoders.
        registry.registerTranscoder(Bitmap.class, BitmapDrawable.class, new BitmapDrawableTranscoder(resources, 1));
        registry.registerTranscoder(Bitmap.class, bytesType, bitmapBytesTranscoder);
        registry.registerTranscoder(Drawable.class, bytesType,
                new oOoOo0o0OoO0Oo0o_2(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder, 10));
        registry.registerTranscoder(GifImage.class, bytesType, gifBytesTranscoder);
        // The ByteBuffer video frame decoders need API 23 and up.
        if (sdk >= 23) {
            VideoFrameDecoder bufferVideoDecoder = new VideoFrameDecoder(bitmapPool, new FrameInitializer(4));
            registry.appendDecoder(NPStringFog.decode(""), ByteBuffer.class, Bitmap.class, bufferVideoDecoder);
            WrappingDecoder bufferVideoDrawableDecoder = new WrappingDecoder(resources, bufferVideoDecoder);
            registry.appendDecoder(NPStringFog.decode(""), ByteBuffer.class, BitmapDrawable.class,
                    bufferVideoDrawableDecoder);
        }
        // Each element must be an OkHttpGlideModule or the cast fails. Each pass replaces the
        // remote URL loader with a new HttpLoaderFactory. An AbstractMethodError becomes an
        // IllegalStateException naming the module class.
        for (OkHttpGlideModule module : (List<OkHttpGlideModule>) manifestModules) {
            try {
                registry.replaceRemoteUrlLoader(new HttpLoaderFactory());
            } catch (AbstractMethodError e) {
                String name = module.getClass().getName();
                String message = NPStringFog.decode("")
                        .concat(name);
                throw new IllegalStateException(message, e);
            }
        }
        // appModule runs after all defaults are registered, so its registrations come last.
        if (appModule != null) {
            appModule.registerComponents(applicationContext, glide, registry);
        }
        return registry;
    }

    public static DrawingCache transformBitmap(Comment event, Displayer event2, DrawingCache request, int config) {
        DrawingCache format;
        // A null request gets a new DrawingCache. Otherwise the given one is reused and returned.
        if (request == null) {
            format = new DrawingCache(1);
        } else {
            format = request;
        }

        // The paint size is rounded up so the bitmap covers fractional widths; a 10.2 by 4.0
        // comment needs an 11 by 4 bitmap.
        int width1 = (int) Math.ceil(event.paintWidth);
        int height1 = (int) Math.ceil(event.paintHeight);
        int dpi = event2.densityDpi;
        DrawingCacheHolder cacheHolder = (DrawingCacheHolder) format.holder;
        Bitmap cachedBitmap;
        // A bitmap at least as large in both dimensions is reused: it is cleared to transparent,
        // the canvas is rebound and old tiles are dropped. The stored width and height then stay
        // at the larger bitmap's size.
        if (width1 <= cacheHolder.width && height1 <= cacheHolder.height
                && (cachedBitmap = cacheHolder.bitmap) != null) {
            cachedBitmap.eraseColor(0);
            cacheHolder.canvas.setBitmap(cacheHolder.bitmap);
            cacheHolder.clearTiles();
        } else {
            // Otherwise the old bitmap is recycled first and a new one is made at the exact size,
            // ARGB_8888 when config is 32 and ARGB_4444 for any other value.
            if (cacheHolder.bitmap != null) {
                cacheHolder.recycle();
            }

            cacheHolder.width = width1;
            cacheHolder.height = height1;

            Bitmap bmp = cacheHolder.bitmap = NativeBitmapFactory.createBitmap(width1, height1, config == 32 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.ARGB_4444);
            // Density is applied to the bitmap only when dpi is positive, but a newly created
            // canvas receives dpi even when it is not.
            if (dpi > 0) {
                cacheHolder.density = dpi;
                bmp.setDensity(dpi);
            }

            Canvas canvas = cacheHolder.canvas;
            if (canvas == null) {
                canvas = new Canvas(cacheHolder.bitmap);
                cacheHolder.canvas = canvas;
                canvas.setDensity(dpi);
            } else {
                canvas.setBitmap(cacheHolder.bitmap);
            }
        }

        // size is the byte count of the whole bitmap, row bytes times height, not of the requested
        // paint area.
        format.size = cacheHolder.bitmap.getRowBytes() * cacheHolder.bitmap.getHeight();
        DrawingCacheHolder holder = format.get();
        if (holder != null) {
            // Draws the comment at the origin of the holder's canvas.
            event2.drawComment(event, holder.canvas, 0.0F, 0.0F, true);
            if (event2.hardwareAccelerated) {
                int maxTileWidth = event2.maxTileWidth;
                int maxTileHeight = event2.maxTileHeight;
                int maxCacheWidth = event2.maxCacheWidth;
                int maxCacheHeight = event2.maxCacheHeight;
                holder.clearTiles();
                int cacheWidth = holder.width;
                // Tiling happens only with hardware acceleration and only when the cache is wider
                // or taller than the maximum cache size.
                if (cacheWidth > 0) {
                    int cacheHeight = holder.height;
                    // Splits a cache larger than the allowed size into tiles.
                    if (cacheHeight > 0 && holder.bitmap != null
                            && (cacheWidth > maxCacheWidth || cacheHeight > maxCacheHeight)) {
                        // Each tile side is capped by the smaller of the cache and tile limits,
                        // and both must be positive or the divisions below throw. The divisors
                        // round up, and the tile size is the full size divided by them, rounded
                        // down. Example: width 2500 with limits 2048 and 1024 gives divisor 3 and
                        // tile width 833.
                        int tileLimitWidth = Math.min(maxCacheWidth, maxTileWidth);
                        int tileLimitHeight = Math.min(maxCacheHeight, maxTileHeight);
                        int fullWidth = holder.width;
                        int widthDivisor = fullWidth / tileLimitWidth + (fullWidth % tileLimitWidth == 0 ? 0 : 1);
                        int fullHeight = holder.height;
                        int heightDivisor = fullHeight / tileLimitHeight + (fullHeight % tileLimitHeight == 0 ? 0 : 1);
                        int newWidth = fullWidth / widthDivisor;
                        int newHeight = fullHeight / heightDivisor;
                        Bitmap[][] tiles = (Bitmap[][]) Array.newInstance(Bitmap.class, heightDivisor, widthDivisor);
                        // A holder without a canvas gets one here, set to the holder's density
                        // when that is positive.
                        if (holder.canvas == null) {
                            Canvas tileCanvas = holder.canvas = new Canvas();
                            int density = holder.density;
                            if (density > 0) {
                                tileCanvas.setDensity(density);
                            }
                        }

                        Rect r = new Rect();
                        Rect r1 = new Rect();

                        for (int row = 0; row < heightDivisor; ++row) {
                            for (int column = 0; column < widthDivisor; ++column) {
                                Bitmap[] rowTiles = tiles[row];
                                // Tiles are always ARGB_8888, whatever the main bitmap's config.
                                Bitmap b = NativeBitmapFactory.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
                                rowTiles[column] = b;
                                int density = holder.density;
                                if (density > 0) {
                                    b.setDensity(density);
                                }

                                holder.canvas.setBitmap(b);
                                int left = column * newWidth;
                                int top = row * newHeight;
                                // r is the tile's source region in the full bitmap and r1 is the
                                // whole tile, so each tile is a straight copy with no scaling.
                                r.set(left, top, left + newWidth, top + newHeight);
                                r1.set(0, 0, b.getWidth(), b.getHeight());
                                holder.canvas.drawBitmap(holder.bitmap, r, r1, null);
                            }
                        }

                        // The canvas is rebound to the full bitmap afterwards, so later drawing
                        // targets it rather than the last tile.
                        holder.canvas.setBitmap(holder.bitmap);
                        holder.tiles = tiles;
                    }
                }
            }
        }

        return format;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
