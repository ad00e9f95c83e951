/*
 * Robolectric tests that pin down CompatUtils helpers by example: view property access, system
 * probes, byte packing, timestamp reading, integer math, drawables, comment layout and bitmap
 * caching, tooltips, closing, integer spans, style merging and image loader registry setup. Most
 * cases change one value from a passing case and check the result or the exception type.
 */
package app.bitmap.compat;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideContext;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import cache.DrawingCache;
import comments.Comment;
import display.Displayer;
import display.DrawingCacheHolder;
import future.FutureListener;
import future.FutureState;
import future.Waiter;
import options.ExperimentSet;
import parse.ParsableBytes;
import pool.ArrayPool;
import ranges.IntSpan;
import ranges.SteppedSpan;
import subtitles.TextStyle;
import target.TargetSpec;

@RunWith(RobolectricTestRunner.class)
public class CompatUtilsTest {
    /**
     * Concrete subclass, so that CompatUtils can be instantiated; each stub returns a neutral
     * value or does nothing.
     */
    static class Slide extends CompatUtils {
        public String getLabel() { return null; }
        public float getScaleForLevel(int l) { return 0; }
        public boolean isThresholdReached(float v) { return false; }
        public void onThreadStateChanged(Waiter w, Thread t) {}
        public void onFailure(Throwable e) {}
        public boolean isScrolledPast(View v, float o) { return false; }
        public boolean isWithin(float x, float y) { return false; }
        public void reset() {}
        public void release() {}
        public boolean isVisible(View v) { return false; }
        public boolean canChange(FutureState f, Object e, Object u) { return false; }
        public void setTarget(TargetSpec t) {}
        public int getPaddingTotal() { return 0; }
        public int getTargetId() { return 0; }
        public int getSize() { return 0; }
        public float getAlpha() { return 0; }
        public void animateChange(Waiter w, Waiter n) {}
        public int readIntAt(int o, byte[] d) { return 0; }
        public Waiter createAnimator(FutureState f) { return null; }
        public FutureListener createState(FutureState f) { return null; }
        public int getStateCount() { return 0; }
        public int getBehaviorState(CoordinatorLayout c) { return 0; }
        public boolean canRun(FutureState f, Waiter e, Waiter u) { return false; }
        public boolean canTransition(FutureState f, FutureListener e, FutureListener u) { return false; }
        public int getOffset(View v) { return 0; }
        public int getCount() { return 0; }
        public int getPriority(Comment c) { return 0; }
        public int getMode() { return 0; }
        public void setMarginStart(ViewGroup.MarginLayoutParams p, int s) {}
        public int getMarginStart(ViewGroup.MarginLayoutParams p) { return 0; }
        public int getMarginEnd(ViewGroup.MarginLayoutParams p) { return 0; }
        public void setMargins(ViewGroup.MarginLayoutParams p, int s, int e) {}
    }

    /**
     * Robolectric's application context, shared by the tests that build views, files and
     * drawables.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void slideAndHiddenViewMembers() {
        Slide slide = new Slide();
        View view = new View(context);
        view.setTranslationY(42f);
        // getHere reads the view's Y translation, so the 42 set above comes back unchanged.
        assertEquals(42f, slide.getHere(view), 0f);
        assertSame(View.TRANSLATION_Y, slide.getProperty());
        // The blank member names are never found: both calls leave the view as it was.
        slide.setViewFrame(0, 0, 100, 50, view);
        slide.setViewFlags(view, View.INVISIBLE);
        // Both lookups are recorded as attempted even though neither finds its member.
        assertTrue(CompatUtils.layoutLookedUp && CompatUtils.viewFlagsLookedUp);
        assertNull(CompatUtils.readParcelable);
        assertEquals(0, view.getRight());
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void systemProbes() throws Exception {
        // In this test environment hasDebugMethod is expected to be false.
        assertFalse(CompatUtils.hasDebugMethod());
        // The current ABI must still match after being upper-cased, while an unrelated ABI name
        // must not.
        assertTrue(CompatUtils.isCpuAbi(Build.CPU_ABI.toUpperCase()));
        assertFalse(CompatUtils.isCpuAbi("mips"));
        // Blank name: the ELF file is the root directory itself, and the blank open mode refuses it.
        File root = Environment.getRootDirectory(), elf = new File(context.getCacheDir(), "elf");
        // A 20-byte file whose only nonzero byte is 40, at offset 18.
        byte[] header = new byte[20];
        header[18] = 40;
        try {
            Files.write(elf.toPath(), header);
            // With the platform root pointed at that file, readElfMachine throws
            // IllegalArgumentException; pointed at a missing path, it returns 1.
            ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_ROOT", elf);
            assertThrows(IllegalArgumentException.class, CompatUtils::readElfMachine);
            ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_ROOT", new File(elf, "none"));
            assertEquals(1, CompatUtils.readElfMachine());
        } finally {
            // Puts the real root back even when an assertion fails, so later tests see the normal
            // directory.
            ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_ROOT", root);
        }
    }

    @Test
    public void bytePacking() {
        byte[] le = {0x78, 0x56, 0x34, 0x12}, be = {0x12, 0x34, 0x56, 0x78}, out = new byte[8];
        // Little-endian bytes 78 56 34 12 and big-endian bytes 12 34 56 78 both decode to
        // 0x12345678.
        assertEquals(0x12345678, CompatUtils.readIntLe(0, le));
        assertEquals(0x12345678, CompatUtils.readIntBe(0, be));
        // writeIntLe takes the array, then the value, then the offset, so the value lands in bytes
        // 4 to 7 and reads back from offset 4.
        CompatUtils.writeIntLe(out, 0x12345678, 4);
        assertEquals(0x12345678, CompatUtils.readIntLe(4, out));
        // writeLongBe takes the offset before the value, and writing at 0 overwrites all eight
        // bytes, including the earlier int, so the array becomes exactly 1 to 8.
        CompatUtils.writeLongBe(out, 0, 0x0102030405060708L);
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8}, out);
        // Only the low 16 bits are kept: 0x18000 leaves 0x8000, which is 32768, and -1 leaves
        // 0xFFFF, which is 65535.
        assertEquals(32768, CompatUtils.toUnsigned16(0x18000));
        assertEquals(65535, CompatUtils.toUnsigned16(-1));
    }

    @Test
    public void transportStreamClock() {
        // Twelve-byte packet; readTimestamp takes the bytes, a start offset and a third argument
        // that must match, 256 here.
        byte[] packet = {0x47, 0x01, 0x00, 0x30, 0x07, 0x10, 0, 0, (byte) 0xAF, (byte) 0xC8, 0x7E, 0};
        assertEquals(90000L, CompatUtils.readTimestamp(new ParsableBytes(packet), 0, 256));
        // Expected whenever no timestamp is found; it equals Long.MIN_VALUE + 1.
        long unset = -9223372036854775807L;
        // Changing the third argument to 257, or starting at offset 8, both give no timestamp.
        assertEquals(unset, CompatUtils.readTimestamp(new ParsableBytes(packet), 0, 257));
        assertEquals(unset, CompatUtils.readTimestamp(new ParsableBytes(packet), 8, 256));
        // Setting the top bit of byte 1 is also rejected.
        packet[1] |= (byte) 0x80;
        assertEquals(unset, CompatUtils.readTimestamp(new ParsableBytes(packet), 0, 256));
        // Byte 1 is put back first, so the cleared byte 5 alone causes this miss; the final case
        // changes byte 3 while byte 5 is still cleared.
        packet[1] = 1;
        packet[5] = 0;
        assertEquals(unset, CompatUtils.readTimestamp(new ParsableBytes(packet), 0, 256));
        packet[3] = 0x10;
        assertEquals(unset, CompatUtils.readTimestamp(new ParsableBytes(packet), 0, 256));
    }

    @Test
    public void mathHelpers() {
        IOException root = new IOException();
        // getRootCause follows the cause chain to its innermost throwable, two levels down here,
        // and rejects null with IllegalArgumentException.
        assertSame(root, CompatUtils.getRootCause(new RuntimeException(new IllegalStateException(root))));
        assertThrows(IllegalArgumentException.class, () -> CompatUtils.getRootCause(null));
        assertEquals(7, CompatUtils.addExact(3, 4));
        // Going past Integer.MAX_VALUE throws rather than wrapping around.
        assertThrows(ArithmeticException.class, () -> CompatUtils.addExact(Integer.MAX_VALUE, 1));
        // 7/2 is 3.5, so CEILING and HALF_UP give 4 while FLOOR, DOWN and HALF_DOWN give 3; -7/2
        // is -3.5, so CEILING gives -3 while FLOOR and UP give -4.
        assertEquals(4, CompatUtils.divideRounding(7, 2, RoundingMode.CEILING));
        assertEquals(-3, CompatUtils.divideRounding(-7, 2, RoundingMode.CEILING));
        assertEquals(-4, CompatUtils.divideRounding(-7, 2, RoundingMode.FLOOR));
        assertEquals(3, CompatUtils.divideRounding(7, 2, RoundingMode.FLOOR));
        assertEquals(3, CompatUtils.divideRounding(7, 2, RoundingMode.DOWN));
        assertEquals(-4, CompatUtils.divideRounding(-7, 2, RoundingMode.UP));
        assertEquals(4, CompatUtils.divideRounding(7, 2, RoundingMode.HALF_UP));
        assertEquals(3, CompatUtils.divideRounding(7, 2, RoundingMode.HALF_DOWN));
        // HALF_EVEN picks the even neighbour: 2.5 becomes 2 and 3.5 becomes 4.
        assertEquals(2, CompatUtils.divideRounding(5, 2, RoundingMode.HALF_EVEN));
        assertEquals(4, CompatUtils.divideRounding(7, 2, RoundingMode.HALF_EVEN));
        // UNNECESSARY returns exact quotients such as 8/2 = 4 and throws on any remainder; a zero
        // divisor throws ArithmeticException, and a null mode throws NullPointerException.
        assertEquals(4, CompatUtils.divideRounding(8, 2, RoundingMode.UNNECESSARY));
        assertThrows(ArithmeticException.class, () -> CompatUtils.divideRounding(7, 2, RoundingMode.UNNECESSARY));
        assertThrows(ArithmeticException.class, () -> CompatUtils.divideRounding(7, 0, RoundingMode.DOWN));
        assertThrows(NullPointerException.class, () -> CompatUtils.divideRounding(7, 2, null));
    }

    @Test
    public void themedDrawables() {
        // A null theme is accepted, and a color resource under a fresh theme still yields a
        // drawable.
        assertNotNull(CompatUtils.getDrawableCompat(context, context, android.R.drawable.ic_delete, null));
        Resources.Theme theme = context.getResources().newTheme();
        assertNotNull(CompatUtils.getDrawableCompat(context, context, android.R.color.black, theme));
        // An id with no resource behind it raises the platform's NotFoundException.
        assertThrows(Resources.NotFoundException.class, () -> CompatUtils.getDrawableCompat(context, context, 0x7f7f0001, null));
    }

    /**
     * Every comment is 30 high and uses 4000 as its third constructor value; the tests vary type,
     * time, width and the now value.
     */
    private static Comment comment(int type, long time, float width, long now) {
        Comment c = new Comment(type, time, 4000);
        c.paintWidth = width;
        c.paintHeight = 30;
        c.now = now;
        return c;
    }

    @Test
    public void danmakuCollisionAndText() {
        // The display is 1000 wide in every collision case.
        Displayer disp = new Displayer();
        disp.width = 1000;
        // Baseline that holds: type 1 comments at times 1000 and 2000, widths 200 and 1000, fourth
        // argument 3000 and now 2500. Each false case after it changes one of these values.
        assertTrue(CompatUtils.isWithinWindow(disp, comment(1, 1000, 200, 2500), comment(1, 2000, 1000, 2500), 3000, 2500));
        assertFalse(CompatUtils.isWithinWindow(disp, comment(1, 1000, 200, 2500), comment(1, 2000, 200, 2500), 3000, 2500));
        assertFalse(CompatUtils.isWithinWindow(disp, comment(1, 1000, 200, 2500), comment(1, 2000, 1000, 2500), 1000, 2500));
        assertFalse(CompatUtils.isWithinWindow(disp, comment(1, 1000, 200, 2500), comment(6, 2000, 1000, 2500), 3000, 2500));
        assertFalse(CompatUtils.isWithinWindow(disp, comment(1, 1000, 200, 5000), comment(1, 2000, 1000, 5000), 3000, 5000));
        // Two type 5 comments of width 200 still count, and so do two identical type 1 comments at
        // time 2000.
        assertTrue(CompatUtils.isWithinWindow(disp, comment(5, 1000, 200, 2500), comment(5, 2000, 200, 2500), 3000, 2500));
        assertTrue(CompatUtils.isWithinWindow(disp, comment(1, 2000, 200, 2500), comment(1, 2000, 200, 2500), 3000, 2500));
        // A first comment of width 0 is not in the same frame as the wide second one.
        assertFalse(CompatUtils.isSameFrame(disp, comment(1, 1000, 0, 2500), comment(1, 2000, 1000, 2500), 2500));
        Comment a = comment(1, 0, 1, 0), b = comment(1, 0, 1, 0);
        a.text = new String("hi");
        b.text = "hi";
        // Equal text held in two distinct String objects matches, yet a comment compared with
        // itself does not.
        assertTrue(CompatUtils.isSameCharSequence(a, b));
        assertFalse(CompatUtils.isSameCharSequence(a, a));
        // Setting "ab" stores the text and gives three lines, the last one empty; setting ""
        // afterwards still leaves a three-entry lines array.
        CompatUtils.setTextSafe(a, "ab");
        assertEquals("ab", a.text);
        assertEquals(Arrays.asList("a", "b", ""), Arrays.asList(a.lines));
        CompatUtils.setTextSafe(a, "");
        assertEquals(3, a.lines.length);
    }

    @Test
    public void drawingCacheAndTiles() {
        Displayer disp = new Displayer();
        // Density 320 is copied onto the cache bitmap.
        disp.densityDpi = 320;
        Comment c = comment(1, 0, 100.4f, 0);
        c.text = "hi";
        // Width 100.4 rounds up to 101 pixels and the height stays 30. The size is row bytes times
        // the 30 rows, and a bitmap this small has no tiles.
        DrawingCache cache = CompatUtils.transformBitmap(c, disp, null, 32);
        DrawingCacheHolder holder = cache.get();
        Bitmap bitmap = holder.bitmap;
        assertEquals(101, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
        assertEquals(Bitmap.Config.ARGB_8888, bitmap.getConfig());
        assertEquals(320, bitmap.getDensity());
        assertEquals(bitmap.getRowBytes() * 30, cache.size);
        assertNull(holder.tiles);
        // Shrinking the width to 50 reuses the existing bitmap instead of allocating a new one.
        c.paintWidth = 50;
        assertSame(bitmap, CompatUtils.transformBitmap(c, disp, cache, 32).get().bitmap);
        // With hardware acceleration on and a width of 3000, above maxCacheWidth 2048 and
        // maxTileWidth 1920, the old bitmap is recycled and the holder switches to one row of two
        // tiles, the second one 1500 by 30.
        disp.hardwareAccelerated = true;
        disp.maxCacheWidth = disp.maxCacheHeight = 2048;
        disp.maxTileWidth = 1920;
        disp.maxTileHeight = 1080;
        c.paintWidth = 3000;
        CompatUtils.transformBitmap(c, disp, cache, 32);
        assertTrue(bitmap.isRecycled());
        Bitmap[][] tiles = holder.tiles;
        assertEquals(1, tiles.length);
        assertEquals(2, tiles[0].length);
        assertEquals(1500, tiles[0][1].getWidth());
        assertEquals(30, tiles[0][1].getHeight());
    }

    @Test
    public void tooltipCloseRangesStyles() throws Exception {
        View view = new View(context);
        // setTooltipText writes through to the view's own tooltip.
        CompatUtils.setTooltipText(view, "Save");
        assertEquals("Save", view.getTooltipText());
        boolean[] closed = {false};
        // With no primary error, the closeable is simply closed.
        CompatUtils.closeFinally(() -> closed[0] = true, null);
        assertTrue(closed[0]);
        Closeable failing = () -> { throw new IOException("close"); };
        Exception primary = new Exception();
        // A close failure is attached to the primary error as suppressed; with no primary error,
        // the failure itself is thrown.
        CompatUtils.closeFinally(failing, primary);
        assertEquals("close", primary.getSuppressed()[0].getMessage());
        assertThrows(IOException.class, () -> CompatUtils.closeFinally(failing, null));
        // spanUntil excludes the end, so 0 until 5 covers 0 to 4 in steps of 1, and an end of
        // Integer.MIN_VALUE gives the shared EMPTY span.
        IntSpan span = CompatUtils.spanUntil(0, 5);
        assertEquals(Arrays.asList(0, 4, 1), Arrays.asList(span.first, span.last, span.step));
        assertSame(IntSpan.EMPTY, CompatUtils.spanUntil(0, Integer.MIN_VALUE));
        // Slicing by 3 keeps the direction and ends on a value that is actually reached: 0,3,6,9
        // ends at 9 and 10,7,4,1 ends at 1; a step of 0 throws.
        SteppedSpan up = CompatUtils.createSlice(new IntSpan(0, 10, 1), 3), down = CompatUtils.createSlice(new IntSpan(10, 0, -1), 3);
        assertEquals(Arrays.asList(0, 9, 3, 10, 1, -3), Arrays.asList(up.first, up.last, up.step, down.first, down.last, down.step));
        assertThrows(IllegalArgumentException.class, () -> CompatUtils.createSlice(span, 0));
        // s1 sets only a color, s2 sets bold and its own color, and inline sets only a color.
        TextStyle s1 = new TextStyle(), s2 = new TextStyle(), inline = new TextStyle();
        s1.fontColor = 0xff0000;
        s1.hasFontColor = true;
        s2.bold = 1;
        s2.fontColor = 0xff;
        s2.hasFontColor = true;
        inline.fontColor = 0xff00;
        inline.hasFontColor = true;
        Map<String, TextStyle> styles = new HashMap<>();
        styles.put("s1", s1);
        styles.put("s2", s2);
        // Merging s1 then s2 with no inline style keeps s1's color and takes bold from s2.
        TextStyle merged = CompatUtils.resolveLoaders(null, new String[]{"s1", "s2"}, styles);
        assertEquals(Arrays.asList(0xff0000, 1), Arrays.asList(merged.fontColor, merged.bold));
        // A single style with no inline style is returned as it is. With an inline style, that
        // inline object is returned, keeping its own color and gaining bold from s2. Null ids give
        // null.
        assertSame(s1, CompatUtils.resolveLoaders(null, new String[]{"s1"}, styles));
        assertSame(inline, CompatUtils.resolveLoaders(inline, new String[]{"s2"}, styles));
        assertEquals(Arrays.asList(0xff00, 1), Arrays.asList(inline.fontColor, inline.bold));
        assertNull(CompatUtils.resolveLoaders(null, null, styles));
    }

    /**
     * Returns the element that follows the first entry whose leading elements equal key, or null
     * if no entry matches.
     */
    private static Object find(List<Object[]> entries, Object... key) {
        for (Object[] e : entries) if (Arrays.asList(e).subList(0, key.length).equals(Arrays.asList(key))) return e[key.length];
        return null;
    }

    @Test
    public void imageLoaderRegistry() {
        ExperimentSet experiments = new ExperimentSet();
        // Glide is built with the experiment set, an empty bitmap callback and a new array pool.
        Glide glide = new Glide(new GlideContext(context, experiments), bitmap -> {}, new ArrayPool());
        Object[] seen = new Object[1];
        // The third argument receives the finished registry, so seen[0] must be the same instance
        // that is returned.
        Registry registry = CompatUtils.createRegistry(glide, List.of(new OkHttpGlideModule()), (ctx, g, r) -> seen[0] = r);
        assertSame(registry, seen[0]);
        assertEquals(2, registry.getImageHeaderParsers().size());
        // Decoder entries are matched by bucket, source class and result class.
        assertTrue(find(registry.decoders, "", ByteBuffer.class, Bitmap.class) instanceof codec.DownsamplingDecoder);
        assertTrue(find(registry.decoders, "", InputStream.class, Drawable.class) instanceof animated.AnimatedDrawableDecoder);
        assertTrue(find(registry.loaders, app.tortabex.RemoteUrl.class, InputStream.class) instanceof netloader.HttpLoaderFactory);
        // After the OkHttp module is applied, exactly one loader entry exists for RemoteUrl.
        assertEquals(1, registry.loaders.stream().filter(e -> e[0] == app.tortabex.RemoteUrl.class).count());
        assertTrue(find(registry.loaders, android.net.Uri.class, android.os.ParcelFileDescriptor.class) instanceof fetch.MediaStoreLoaderFactory);
        assertTrue(find(registry.transcoders, Drawable.class, byte[].class) instanceof android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2);
        // Expected sizes are 2 encoders, 3 resource encoders, 4 transcoders and 3 rewinders.
        assertEquals(Arrays.asList(2, 3, 4, 3), Arrays.asList(registry.encoders.size(), registry.resourceEncoders.size(), registry.transcoders.size(), registry.rewinders.size()));
        // Enabling the oOoOoOo0oOo0o0oO_2 experiment and rebuilding with no modules and a null
        // callback switches the ByteBuffer-to-Bitmap decoder to ImageSourceDecoder.
        experiments.entries.put(com.bumptech.glide.oOoOoOo0oOo0o0oO_2.class, true);
        registry = CompatUtils.createRegistry(glide, List.of(), null);
        assertTrue(find(registry.decoders, "", ByteBuffer.class, Bitmap.class) instanceof codec.ImageSourceDecoder);
    }
}
