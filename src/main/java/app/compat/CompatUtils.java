/*
 * Static helpers cover Parcel writing and reading with a null flag, locale-independent
 * lowercasing, scanning chunked media headers, decoding a bitmap and applying its EXIF rotation,
 * popup window settings, elevation and shadow setup, tagging view trees, recursive file deletion
 * and swapping logging handlers. writeParcelable and readParcelable must be used as a pair on the
 * same Parcel position. The four static fields cache reflective lookups for the popup helpers, so
 * each lookup runs at most once per process. The abstract and empty instance methods are callbacks
 * that subclasses supply or override.
 */
package app.compat;

import wav.ChunkHeader;

import parser.ParserException;

import widget.AnchoredPopupWindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.storage.StorageManager;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.ViewParent;
import android.widget.PopupWindow;

import androidx.leanback.widget.ShadowHelper;
import androidx.leanback.widget.ShadowImpl;

import com.xhfy.live.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import sequences.SequenceIterator;

import util.ParsableByteArray;

import viewtree.ViewElevation;

import nullcheck.NullChecks;

import extractor.ExtractorInput;

import shape.ElevatedShapeDrawable;
import shape.RoundedCornerTreatment;

import obfuse.NPStringFog;

public abstract class CompatUtils implements module.AppModule {

    /**
     * Writes an int flag before the object, 1 when present and 0 for null, so readParcelable knows
     * whether a payload follows; a null object writes only the flag.
     */
    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 1);
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * Locale.ENGLISH keeps the mapping the same on every device, so text such as "TITLE" never
     * picks up locale-specific letters. A null argument returns a decoded constant instead of
     * throwing.
     */
    public static String toLowerCaseEnglish(String lowerCaseVal) {
        return lowerCaseVal != null? lowerCaseVal.toLowerCase(Locale.ENGLISH) : NPStringFog.decode("");
    }

    /**
     * Lowercases before trimming. A null input yields the trimmed form of toLowerCaseEnglish's
     * fallback value.
     */
    public static String trimLower(String text) {
        return toLowerCaseEnglish(text).trim();
    }


    /**
     * The element may be null; the null check is applied to the list object, not to its content,
     * and the returned list is immutable.
     */
    public static <T> List<T> singletonChecked(T firstElement) {
        List<T> list = Collections.singletonList(firstElement);
        NullChecks.checkNotNullValue(list, NPStringFog.decode(""));
        return list;
    }

    /**
     * Reads the flag written by writeParcelable and calls the creator only when it is nonzero, so
     * a 0 flag returns null and consumes nothing more.
     */
    public static Object readParcelable(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    /**
     * The identity test makes two nulls equal; a null first argument with a non-null second gives
     * false without calling equals.
     */
    public static boolean equalsNullable(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    /**
     * A null Uri gives false. Scheme and authority must both equal their decoded constants
     * exactly, using case-sensitive String.equals.
     */
    public static boolean matchesSchemeAndAuthority(Uri uri) {
        return uri != null && NPStringFog.decode("").equals(uri.getScheme())
                && NPStringFog.decode("").equals(uri.getAuthority());
    }

    /**
     * Default drag range is 0; this and the other bodied instance methods are defaults that
     * subclasses may override.
     */
    public int getViewVerticalDragRange(View widget) {
        return 0;
    }

    public abstract void setEnabled(boolean enabled);

    public void onViewCaptured(View editText, int pos) {
    }

    public abstract void setAllCaps(boolean allCaps);

    public abstract boolean isEnabled();

    public abstract boolean isAvailable();

    public abstract void onFontRetrieved(Typeface typeface, boolean b);

    public abstract void onViewPositionChanged(View widget, int transliterationType, int brailleTranslationType);

    public void updateTransformationMethod() {
    }

    public int getPriority() {
        return 0;
    }

    public abstract void onViewDragStateChanged(int layoutId);

    public abstract void onFontRetrievalFailed(int font);

    public abstract TransformationMethod wrapTransformationMethod(TransformationMethod layoutId);

    public abstract InputFilter[] getFilters(InputFilter[] filters);

    public abstract void onViewReleased(View v, float x, float y);

    public abstract View findView(int id);

    public void reset() {
    }

    public abstract boolean tryCaptureView(View v, int x);

    public void registerComponents(Context context, com.bumptech.glide.Glide engine, com.bumptech.glide.Registry registry) {
    }

    public abstract int clampViewPositionVertical(View v, int x);

    public abstract int clampViewPositionHorizontal(View v, int x);

    /**
     * getTextOffset caches the PopupWindow field used by setFieldAccessible, and getViewScroll
     * caches the method used by setWindowLayoutType. The two flags record that a lookup was
     * attempted, so a failed lookup leaves the handle null and is never retried.
     */
    public static Field getTextOffset;
    public static boolean overlapAnchorChecked;
    public static Method getViewScroll;
    public static boolean windowLayoutTypeChecked;

    // Skips chunks until one with the wanted id is found; odd-sized chunks carry a pad byte.
    public static ChunkHeader findBoxOfType(int chunkType, ExtractorInput input, ParsableByteArray scratch) throws ParserException {
        // Peeks one header per pass and returns it on an id match. For any other chunk the skip
        // covers the 8 header bytes plus the body, plus one pad byte when the size is odd: size 5
        // skips 14 bytes and size 6 skips 14.
        int chunkId;
        while (true) {
            ChunkHeader header = ChunkHeader.peek(input, scratch);
            chunkId = header.id;
            if (chunkId == chunkType) {
                return header;
            }

            // Each skipped chunk id is logged as a warning before it is skipped.
            diagnostics.WarningLog.warn(chunkId, NPStringFog.decode(""), "");
            long bytesToSkip = header.size + 8L;
            if (header.size % 2L != 0L) {
                bytesToSkip = 9L + header.size;
            }

            // skipFully takes an int, so a skip larger than Integer.MAX_VALUE leaves the loop and
            // ends in the exception below.
            if (bytesToSkip > 2147483647L) {
                break;
            }

            input.skipFully((int)bytesToSkip);
        }

        // Reached only through the break; the message carries the id of the chunk that was too
        // large to skip.
        StringBuilder message = new StringBuilder();
        message.append(NPStringFog.decode(""));
        message.append(chunkId);
        throw ParserException.createForUnsupportedFeature(message.toString());
    }

    // Accepts a RIFF or RF64 chunk whose form type is WAVE.
    public static boolean isExifHeader(ExtractorInput extractorInput) {
        // The 8-byte scratch buffer holds the header read by peek. Only the two accepted ids pass
        // the first check; any other returns false without logging.
        boolean result = false;
        ParsableByteArray scratch = new ParsableByteArray(8);
        int chunkId = ChunkHeader.peek(extractorInput, scratch).id;
        if (chunkId != 1380533830 && chunkId != 1380333108) {
            return false;
        } else {
            // Peeks the next 4 bytes into the start of the scratch array and resets the position
            // so readInt reads them. A mismatching value is logged with the value found and gives
            // false.
            extractorInput.peekFully(scratch.data, 0, 4, false);
            scratch.setPosition(0);
            chunkId = scratch.readInt();
            if (chunkId != 1463899717) {
                StringBuilder message = new StringBuilder();
                message.append(NPStringFog.decode(""));
                message.append(chunkId);
                util.Log.warn(NPStringFog.decode(""), message.toString());
            } else {
                result = true;
            }

            return result;
        }
    }

    /**
     * Uses reflection to get the storage volume list and returns the path of the first volume
     * whose removable flag equals the argument. When no volume matches, or one of the caught
     * reflection exceptions occurs, it falls back to the primary external storage directory.
     */
    public static String findExternalStoragePath(Context context, boolean removable) {
        StorageManager storageManager = (StorageManager)context.getSystemService(NPStringFog.decode(""));

       try {
           Class<?> volumeClass = Class.forName(NPStringFog.decode(""));
           Method getVolumeList = storageManager.getClass().getMethod(NPStringFog.decode(""));
           Method getPath = volumeClass.getMethod(NPStringFog.decode(""));
           Method isRemovable = volumeClass.getMethod(NPStringFog.decode(""));
           Object volumes = getVolumeList.invoke(storageManager);
           int length = Array.getLength(volumes);

           for(int i = 0; i < length; ++i) {
               Object volume = Array.get(volumes, i);
               String path = (String)getPath.invoke(volume);
               Boolean volumeRemovable = (Boolean) isRemovable.invoke(volume);
               if (removable == volumeRemovable) {
                   return path;
               }
           }
       } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
           e.printStackTrace();
       }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Decodes only the first length bytes, but the EXIF reader parses the whole data array. A
     * failed decode throws a malformed-data ParserException. Orientation stays 1, meaning no
     * rotation, when the attribute is absent or not numeric.
     */
    public static Bitmap decodeOrientedBitmap(int length, byte[] data) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length, null);
        if (bitmap == null) {
            throw ParserException.createForMalformedData(new IllegalStateException(), NPStringFog.decode(""));
        } else {
            exif.ExifReader exifReader;
            try (InputStream stream = new ByteArrayInputStream(data)) {
                exifReader = new exif.ExifReader(stream);
            }

            exif.ExifAttribute orientationAttribute = exifReader.getAttribute(NPStringFog.decode(""));
            int rotation = 0;
            int orientation = 1;
            if (orientationAttribute != null) {
                try {
                    orientation = orientationAttribute.getIntValue(exifReader.byteOrder);
                } catch (NumberFormatException e) {
                }
            }

            // Only a rotation is applied: 3 and 4 give 180 degrees, 6 and 7 give 90, 5 and 8 give
            // 270, and any other value gives none. For example, orientation 6 rotates a 400x300
            // image to 300x400.
            switch (orientation) {
                case 1:
                case 2:
                default:
                    break;
                case 3:
                case 4:
                    rotation = 180;
                    break;
                case 5:
                case 8:
                    rotation = 270;
                    break;
                case 6:
                case 7:
                    rotation = 90;
            }

            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate((float)rotation);
                // createBitmap returns a new rotated bitmap; the Matrix rotation swaps width and
                // height for 90 and 270 degrees.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            }

            return bitmap;
        }
    }

    /**
     * Family 1 gives a cut corner; 0 and every other value give a rounded corner built with
     * argument 0.
     */
    public static corner.CornerTreatment createStrategy(int cornerFamily) {
        switch (cornerFamily) {
            case 0:
                return new RoundedCornerTreatment(0);
            case 1:
                return new shape.CutCornerTreatment();
            default:
                return new RoundedCornerTreatment(0);
        }
    }


    /**
     * API 23 and above use the platform call directly. Below that, a reflective method is looked
     * up once and invoked if it was found; lookup and invoke failures are swallowed, so the call
     * can silently do nothing.
     */
    public static void setWindowLayoutType(PopupWindow window, int layoutType) {
        if (Build.VERSION.SDK_INT >= 23) {
            popup.PopupWindowApi23.setWindowLayoutType(window, layoutType);
        } else {
            // The flag is set whether or not the lookup succeeded, so a missing method is not
            // searched for on every call.
            if (!windowLayoutTypeChecked) {
                try {
                    getViewScroll = PopupWindow.class.getDeclaredMethod(NPStringFog.decode(""), Integer.TYPE);
                    getViewScroll.setAccessible(true);
                } catch (Exception e) {
                }

                windowLayoutTypeChecked = true;
            }

            if (getViewScroll != null) {
                try {
                    getViewScroll.invoke(window, layoutType);
                } catch (Exception e) {
                }
            }

        }
    }

    // Sums the elevation of all ancestor views and stores it on the drawable's state.
    public static void applyElevationToParents(View view, ElevatedShapeDrawable drawable) {
        // Runs only when the drawable has an overlay with themeEnabled. The loop stops at the
        // first parent that is not a View, for example parents at 2 and 4 sum to 6. updateZ runs
        // only when the stored total changes.
        elevation.ElevationOverlay overlay = drawable.state.elevationOverlay;
        if (overlay != null && overlay.themeEnabled) {
            ViewParent parent = view.getParent();
            float totalElevation = 0.0F;
            for (; parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                totalElevation += ViewElevation.getElevation(parentView);
            }

            shape.ShapeState state = drawable.state;
            if (state.parentAbsoluteElevation != totalElevation) {
                state.parentAbsoluteElevation = totalElevation;
                drawable.updateZ();
            }
        }

    }

    /**
     * Same pattern as setWindowLayoutType, but sets a cached field to the boolean instead of
     * calling a method. A missing field or a failed set leaves the popup unchanged.
     */
    public static void setFieldAccessible(AnchoredPopupWindow popupWindow, boolean overlapAnchor) {
        if (Build.VERSION.SDK_INT >= 23) {
            popup.PopupWindowApi23.setOverlapAnchor(popupWindow, overlapAnchor);
        } else {
            boolean checked = overlapAnchorChecked;
            NPStringFog.decode("");
            if (!checked) {
                try {
                     getTextOffset = PopupWindow.class.getDeclaredField(NPStringFog.decode(""));
                     getTextOffset.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    NPStringFog.decode("");
                }

                overlapAnchorChecked = true;
            }

            if ( getTextOffset != null) {
                try {
                     getTextOffset.set(popupWindow, overlapAnchor);
                } catch (IllegalAccessException e) {
                    NPStringFog.decode("");
                }
            }

        }
    }

    /**
     * An int[] is widened into a new array, so {1, 2} becomes {1L, 2L}. A long[] is returned as
     * the same array, and any other type or null yields null.
     */
    public static long[] toLongArray(Serializable prevStatId) {
        long[] result = null;
        long[] converted;
        if (prevStatId instanceof int[]) {
            int[] ints = (int[])prevStatId;
            converted = new long[ints.length];

            for(int i = 0; i < ints.length; ++i) {
                converted[i] = (long)ints[i];
            }

            result = converted;
        } else if (prevStatId instanceof long[]) {
            result = (long[])prevStatId;
        }

        return result;
    }

    /**
     * Throws when the builder has a backing list. Otherwise it calls checkIsMutable before marking
     * the builder read-only, and returns the shared EMPTY instance instead of the builder when
     * length is 0 or less.
     */
    public static builders.ListBuilder markInitialized(builders.ListBuilder builder) {
        if (builder.backing != null) {
            throw new IllegalStateException();
        } else {
            builder.checkIsMutable();
            builder.isReadOnly = true;
            return builder.length <= 0 ? builders.ListBuilder.EMPTY : builder;
        }
    }

    /**
     * A positive radius clips the view to a rounded outline; otherwise the shadow helper's outline
     * provider is used. The returned ShadowImpl remembers the view and both Z values, and the view
     * starts at the unfocused Z.
     */
    public static ShadowImpl applyElevation(View view, float unfocusedZ, float focusedZ, int cornerRadius) {
        if (cornerRadius > 0) {
            corner.CornerTreatment.setClipToRoundedOutline(view, cornerRadius);
        } else {
            view.setOutlineProvider(ShadowHelper.OUTLINE_PROVIDER);
        }

        ShadowImpl shadow = new ShadowImpl();
        shadow.shadowContainer = view;
        shadow.normalZ = unfocusedZ;
        shadow.focusedZ = focusedZ;
        view.setZ(unfocusedZ);
        return shadow;
    }

    public static String bytesToHex(byte[] bytes) {
        // Capacity assumes two characters per byte; each byte is appended through the decoded
        // format pattern.
        StringBuilder builder = new StringBuilder(bytes.length * 2);

        for(int i = 0; i < bytes.length; ++i) {
            byte value = bytes[i];
            builder.append(String.format(NPStringFog.decode(""), value));
        }

        return builder.toString();
    }

    /**
     * Depth-first: children are deleted before their directory, since a directory with entries
     * cannot be deleted. A null listFiles result counts as no children. The first failed delete
     * throws with the file name and parent, and deletions already done stay done.
     */
    public static void deleteRecursively(File file) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            int count = children == null ? 0 : children.length;

            for(int i = 0; i < count; ++i) {
                File child = children[i];
                deleteRecursively(child);
            }
        }

        if (!file.delete()) {
            StringBuilder message = new StringBuilder();
            message.append(NPStringFog.decode(""));
            message.append(file.getName());
            message.append(NPStringFog.decode(""));
            message.append(file.getParent());
            throw new IOException(message.toString());
        }
    }

    // Walks the view and all of its descendants.
    public static final void tagPoolingContainers(View view) {
        // Every visited view gets a listener holder created lazily under the pooling tag. Its
        // listeners are released from the last index down to 0, and an empty list gives a last
        // index of -1, so nothing runs.
        NullChecks.checkNotNullParameter(view, NPStringFog.decode(""));
        viewtree.DescendantsSequence block = new viewtree.DescendantsSequence(view, null);
        SequenceIterator iterator = new SequenceIterator();
        // nextStep must be set before hasNext; the step built from the descendants block is what
        // supplies the views to next.
        iterator.nextStep = androidx.leanback.transition.oOoOoOo0oOo0o0oO_2.createIterator(block, iterator, iterator);

        while(iterator.hasNext()) {
            View child = (View)iterator.next();
            pooling.PoolingListenerHolder holder = (pooling.PoolingListenerHolder)child.getTag(R.id.pooling_container_listener_holder_tag);
            if (holder == null) {
                holder = new pooling.PoolingListenerHolder();
                child.setTag(R.id.pooling_container_listener_holder_tag, holder);
            }

            ArrayList listeners = holder.listeners;
            int lastIndex = collections.Lists.lastIndex(listeners);
            for (; -1 < lastIndex; lastIndex--) {
                listener.ReleaseListeners.onRelease(listeners.get(lastIndex));
            }
        }

    }

    /**
     * A null calendar yields the current time. Otherwise only the instant is copied into a new
     * calendar for the given locale, which uses the default time zone rather than the source
     * calendar's.
     */
    public static Calendar copyCalendar(Calendar calendar, Locale locale) {
        if (calendar == null) {
            return Calendar.getInstance(locale);
        }
        else {
            long timeInMillis = calendar.getTimeInMillis();
            Calendar ret = Calendar.getInstance(locale);
            ret.setTimeInMillis(timeInMillis);
            return ret;
        }
    }

    /**
     * Stores the owner as a tag on the view; passing a null owner clears it.
     */
    public static final void setSavedStateOwner(View view, savedstate.SavedStateOwner owner) {
        NullChecks.checkNotNullParameter(view, NPStringFog.decode(""));
        view.setTag(com.p2p.R.id.view_tree_saved_state_registry_owner, owner);
    }

    /**
     * Removes every handler from the named logger, then adds each non-null handler that was
     * passed. Calling it with no arguments leaves that logger with no handlers.
     */
    public static void replaceLogHandlers(Handler... handlers) {
        LogManager logManager = LogManager.getLogManager();
        String loggerName = NPStringFog.decode("");
        Logger rootLogger = logManager.getLogger(loggerName);
        Handler[] logs = rootLogger.getHandlers();

        for (Handler log : logs) {
            rootLogger.removeHandler(log);
        }

        for (Handler log : handlers) {
            if(null != log) {
                LogManager.getLogManager().getLogger(loggerName).addHandler(log);
            }
        }

    }
}
