/*
 * Exercises the static helpers and the abstract callback base in CompatUtils under Robolectric:
 * parcel round trips, small value conversions, chunk walking and header checks over an in-memory
 * extractor input, bitmap decoding, corner and elevation helpers, list freezing, file deletion,
 * view tags and root logger handlers. Each test builds its own views, files or input from the
 * application context. The logging test restores the root handlers it replaces in a finally block.
 */
package app.compat;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.*;
import android.net.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import android.text.InputFilter;
import android.text.method.*;

import androidx.leanback.widget.ShadowHelper;
import androidx.leanback.widget.ShadowImpl;

import com.xhfy.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.logging.Handler;
import java.util.logging.*;

import builders.ListBuilder;
import elevation.ElevationOverlay;
import extractor.ExtractorInput;
import parser.ParserException;
import pooling.PoolingListenerHolder;
import shape.CutCornerTreatment;
import shape.ElevatedShapeDrawable;
import shape.RoundedCornerTreatment;
import util.ParsableByteArray;
import widget.AnchoredPopupWindow;

@RunWith(RobolectricTestRunner.class)
public class CompatUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void nullableParcelableRoundTrip() {
        Parcel parcel = Parcel.obtain();
        Bundle bundle = new Bundle();
        bundle.putInt("k", 7);
        CompatUtils.writeParcelable(parcel, bundle);
        CompatUtils.writeParcelable(parcel, null);
        // Writing leaves the position at the end, so it is rewound before the two values are read
        // back in the order written; the second read gives null.
        parcel.setDataPosition(0);
        assertEquals(7, ((Bundle) CompatUtils.readParcelable(parcel, Bundle.CREATOR)).getInt("k"));
        assertNull(CompatUtils.readParcelable(parcel, Bundle.CREATOR));
    }

    @Test
    public void smallValueHelpers() {
        assertEquals("abc", CompatUtils.toLowerCaseEnglish("ABC"));
        assertEquals("", CompatUtils.toLowerCaseEnglish(null));
        assertEquals("abc", CompatUtils.trimLower("  AbC "));
        assertEquals(List.of("x"), CompatUtils.singletonChecked("x"));
        assertTrue(CompatUtils.equalsNullable(null, null));
        assertFalse(CompatUtils.equalsNullable("a", null));
        // An int array is widened into a new long array, a long array comes back as the same
        // instance, and any other object gives null.
        assertArrayEquals(new long[]{1, 2}, CompatUtils.toLongArray(new int[]{1, 2}));
        long[] longs = {3};
        assertSame(longs, CompatUtils.toLongArray(longs));
        assertNull(CompatUtils.toLongArray("x"));
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(1234);
        Calendar copy = CompatUtils.copyCalendar(cal, Locale.US);
        assertEquals(1234, copy.getTimeInMillis());
        assertNotNull(CompatUtils.copyCalendar(null, Locale.US));
        assertTrue(CompatUtils.matchesSchemeAndAuthority(Uri.parse("://")));
        assertFalse(CompatUtils.matchesSchemeAndAuthority(Uri.parse("content://x/y")));
        assertFalse(CompatUtils.matchesSchemeAndAuthority(null));
        assertEquals("", CompatUtils.bytesToHex(new byte[]{1, 2}));
    }

    /**
     * Writes each word big-endian into a 32-byte buffer, so at most eight words fit before putInt
     * throws BufferOverflowException; bytes not written stay zero.
     */
    private static ExtractorInput input(int... words) {
        ByteBuffer b = ByteBuffer.allocate(32);
        for (int w : words) b.putInt(w);
        return new ExtractorInput(b.array());
    }

    @Test
    public void wavChunkWalkSkipsPaddedChunks() throws Exception {
        // Chunk sizes are byte-reversed because the buffer is big-endian while the walk reads
        // sizes little-endian. The first chunk declares 3 bytes and is padded to 4, so its 8-byte
        // header plus 4 bytes puts the next header at offset 12.
        ExtractorInput in = input(0x666d7420, Integer.reverseBytes(3), 0, 0x64617461, Integer.reverseBytes(4));
        assertEquals(4, CompatUtils.findBoxOfType(0x64617461, in, new ParsableByteArray(8)).size);
        // The walk leaves the input at the start of the matching chunk's header, not after it.
        assertEquals(12, in.position);
        // A size word with every bit set is refused with ParserException rather than skipped.
        assertThrows(ParserException.class, () -> CompatUtils.findBoxOfType(0x64617461, input(0x666d7420, -1), new ParsableByteArray(8)));
    }

    @Test
    public void riffWaveCheck() {
        // Only the first and third words are compared; the second is left at zero and ignored, and
        // changing either compared word makes the check fail.
        assertTrue(CompatUtils.isExifHeader(input(1380533830, 0, 1463899717)));
        assertFalse(CompatUtils.isExifHeader(input(1380533830, 0, 0x41564920)));
        assertFalse(CompatUtils.isExifHeader(input(0x666d7420, 0, 1463899717)));
    }

    @Test
    public void externalStoragePathFallsBackWithBlankNames() {
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), CompatUtils.findExternalStoragePath(context, true));
    }

    @Test
    public void orientedBitmapDecodedAndBadBytesRefused() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        byte[] data = jpeg.toByteArray();
        // In both calls the first argument equals the array length; a plain JPEG with no
        // orientation data keeps its 4 pixel width.
        assertEquals(4, CompatUtils.decodeOrientedBitmap(data.length, data).getWidth());
        // Tells Robolectric's bitmap decoding to reject invalid bytes, so the three junk bytes
        // fail to decode and surface as a ParserException marked as malformed content.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        ParserException e = assertThrows(ParserException.class, () -> CompatUtils.decodeOrientedBitmap(3, new byte[]{1, 2, 3}));
        assertTrue(e.contentIsMalformed);
    }

    @Test
    public void cornerTreatmentByFamily() {
        assertTrue(CompatUtils.createStrategy(1) instanceof CutCornerTreatment);
        assertTrue(CompatUtils.createStrategy(0) instanceof RoundedCornerTreatment);
    }

    @Test
    public void popupLayoutTypeAndOverlapAnchor() {
        PopupWindow window = new PopupWindow(context);
        CompatUtils.setWindowLayoutType(window, 1002);
        assertEquals(1002, window.getWindowLayoutType());
        AnchoredPopupWindow anchored = new AnchoredPopupWindow(context);
        CompatUtils.setFieldAccessible(anchored, true);
        assertTrue(anchored.getOverlapAnchor());
    }

    @Test
    public void elevationSummedOverParents() {
        FrameLayout outer = new FrameLayout(context), inner = new FrameLayout(context);
        View view = new View(context);
        outer.setElevation(2);
        inner.setElevation(3);
        outer.addView(inner);
        inner.addView(view);
        ElevatedShapeDrawable drawable = new ElevatedShapeDrawable();
        // With no elevation overlay set, the parent elevation stays 0; once an overlay is present
        // the ancestors' elevations are summed, 3 + 2 = 5.
        CompatUtils.applyElevationToParents(view, drawable);
        assertEquals(0f, drawable.state.parentAbsoluteElevation, 0f);
        drawable.state.elevationOverlay = new ElevationOverlay(true);
        CompatUtils.applyElevationToParents(view, drawable);
        assertEquals(5f, drawable.state.parentAbsoluteElevation, 0f);
    }

    @Test
    public void listBuilderMarkedReadOnly() {
        ListBuilder<String> builder = new ListBuilder<>(1);
        builder.add("a");
        // Freezing returns the same builder and makes later adds throw; an empty builder is
        // swapped for the shared EMPTY instance, and one with a backing builder is refused with
        // IllegalStateException.
        assertSame(builder, CompatUtils.markInitialized(builder));
        assertThrows(UnsupportedOperationException.class, () -> builder.add("b"));
        assertSame(ListBuilder.EMPTY, CompatUtils.markInitialized(new ListBuilder<>(0)));
        ListBuilder<String> sub = new ListBuilder<>(0);
        sub.backing = builder;
        assertThrows(IllegalStateException.class, () -> CompatUtils.markInitialized(sub));
    }

    @Test
    public void leanbackShadowAppliedToView() {
        View view = new View(context);
        // The view gets the leanback outline provider and Z 2, the returned shadow keeps 8 for the
        // focused state, and a nonzero last argument, 6, switches on outline clipping.
        ShadowImpl shadow = CompatUtils.applyElevation(view, 2f, 8f, 0);
        assertSame(ShadowHelper.OUTLINE_PROVIDER, view.getOutlineProvider());
        assertSame(view, shadow.shadowContainer);
        assertEquals(8f, shadow.focusedZ, 0f);
        assertEquals(2f, view.getZ(), 0f);
        View rounded = new View(context);
        CompatUtils.applyElevation(rounded, 1f, 4f, 6);
        assertTrue(rounded.getClipToOutline());
    }

    @Test
    public void deleteRecursivelyRemovesTreeAndReportsFailure() throws Exception {
        File dir = new File(context.getCacheDir(), "tree");
        new File(dir, "sub").mkdirs();
        new File(dir, "sub/f").createNewFile();
        // Removes the file, its subdirectory and the root; a second call on the now missing
        // directory throws IOException.
        CompatUtils.deleteRecursively(dir);
        assertFalse(dir.exists());
        assertThrows(IOException.class, () -> CompatUtils.deleteRecursively(dir));
    }

    @Test
    public void poolingContainersReleaseEveryListener() {
        FrameLayout root = new FrameLayout(context);
        View child = new View(context);
        root.addView(child);
        List<String> released = new ArrayList<>();
        PoolingListenerHolder holder = new PoolingListenerHolder();
        holder.listeners.add((PoolingListenerHolder.Listener) () -> released.add("first"));
        holder.listeners.add((PoolingListenerHolder.Listener) () -> released.add("second"));
        child.setTag(R.id.pooling_container_listener_holder_tag, holder);
        // Each listener found on a descendant is called in reverse order of registration, and the
        // root ends up carrying a holder under the same tag.
        CompatUtils.tagPoolingContainers(root);
        assertEquals(Arrays.asList("second", "first"), released);
        assertTrue(root.getTag(R.id.pooling_container_listener_holder_tag) instanceof PoolingListenerHolder);
    }

    @Test
    public void callbackBaseDefaults() {
        // The anonymous subclass supplies every abstract method so the defaults inherited from the
        // base can be called directly.
        CompatUtils base = new CompatUtils() {
            public void setEnabled(boolean e) {}
            public void setAllCaps(boolean a) {}
            public boolean isEnabled() { return true; }
            public boolean isAvailable() { return true; }
            public void onFontRetrieved(Typeface t, boolean b) {}
            public void onViewPositionChanged(View v, int x, int y) {}
            public void onViewDragStateChanged(int s) {}
            public void onFontRetrievalFailed(int r) {}
            public TransformationMethod wrapTransformationMethod(TransformationMethod m) { return m; }
            public InputFilter[] getFilters(InputFilter[] f) { return f; }
            public void onViewReleased(View v, float x, float y) {}
            public View findView(int id) { return null; }
            public boolean tryCaptureView(View v, int id) { return true; }
            public int clampViewPositionVertical(View v, int y) { return y; }
            public int clampViewPositionHorizontal(View v, int x) { return x; }
        };
        // The inherited vertical drag range and priority sum to 0, and registering components with
        // null arguments completes without throwing.
        assertEquals(0, base.getViewVerticalDragRange(new View(context)) + base.getPriority());
        base.registerComponents(context, null, null);
    }

    @Test
    public void savedStateOwnerTagged() {
        View view = new View(context);
        savedstate.SavedStateOwner owner = new savedstate.SavedStateOwner() { };
        // The owner is stored as a view tag; a null view fails with NullPointerException.
        CompatUtils.setSavedStateOwner(view, owner);
        assertSame(owner, view.getTag(com.p2p.R.id.view_tree_saved_state_registry_owner));
        assertThrows(NullPointerException.class, () -> CompatUtils.setSavedStateOwner(null, owner));
    }

    @Test
    public void rootLogHandlersReplaced() {
        Logger root = LogManager.getLogManager().getLogger("");
        Handler[] old = root.getHandlers();
        Handler a = new StreamHandler(), b = new StreamHandler();
        try {
            // Null entries are skipped and the earlier handlers removed, leaving exactly the two
            // given handlers on the root logger.
            CompatUtils.replaceLogHandlers(a, null, b);
            assertArrayEquals(new Handler[]{a, b}, root.getHandlers());
        } finally {
            // Restores the saved handlers so later tests keep the original logging setup.
            CompatUtils.replaceLogHandlers(old);
        }
    }
}
