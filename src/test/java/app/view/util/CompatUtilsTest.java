/*
 * Robolectric tests for static helpers in CompatUtils. They map a View's visibility and attachment
 * to small int codes and back, and map player codes to Cling TransportState values. They also
 * route a level code to a LevelLogger check, and cover table lookups, string, bit and cast
 * helpers, and layout inflation.
 */
package app.view.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.fourthline.cling.support.model.TransportState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import logging.LevelLogger;

@RunWith(RobolectricTestRunner.class)
public class CompatUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void viewStateReadAndApplied() {
        FrameLayout parent = new FrameLayout(context);
        View view = new View(context);
        parent.addView(view);
        // As asserted, an attached visible view reads 2, alpha 0 reads 4, and GONE reads 3.
        // Applying 4 and 2 sets INVISIBLE and VISIBLE.
        assertEquals(2, CompatUtils.stateFromView(view));
        view.setAlpha(0f);
        assertEquals(4, CompatUtils.stateFromView(view));
        CompatUtils.applyState(view, 3);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(3, CompatUtils.stateFromView(view));
        CompatUtils.applyState(view, 4);
        assertEquals(View.INVISIBLE, view.getVisibility());
        CompatUtils.applyState(view, 2);
        assertEquals(View.VISIBLE, view.getVisibility());
        // Code 1 detaches the view from its parent, and applying it again to the already detached
        // view must not throw.
        CompatUtils.applyState(view, 1);
        assertNull(view.getParent());
        CompatUtils.applyState(view, 1);
        assertThrows(IllegalArgumentException.class, () -> CompatUtils.visibilityToCode(5));
    }

    @Test
    public void playerStateToTransportState() {
        assertEquals(TransportState.NO_MEDIA_PRESENT, CompatUtils.toTransportState(1));
        assertEquals(TransportState.PLAYING, CompatUtils.toTransportState(3));
        assertEquals(TransportState.PAUSED_PLAYBACK, CompatUtils.toTransportState(4));
        assertEquals(TransportState.STOPPED, CompatUtils.toTransportState(6));
    }

    @Test
    public void logLevelGateAsksTheMatchingLevel() {
        // A dynamic proxy implements LevelLogger so that each call returns whether the method is
        // isWarnEnabled. A level code routed to the warn check yields true, and any other check
        // yields false.
        LevelLogger warnOnly = (LevelLogger) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{LevelLogger.class}, (p, m, a) -> m.getName().equals("isWarnEnabled"));
        assertTrue(CompatUtils.dispatchAction(warnOnly, 2));
        assertFalse(CompatUtils.dispatchAction(warnOnly, 1) || CompatUtils.dispatchAction(warnOnly, 5));
        // Code 6 has no matching check and throws NullPointerException instead of returning false.
        assertThrows(NullPointerException.class, () -> CompatUtils.dispatchAction(warnOnly, 6));
    }

    @Test
    public void groupTagsAndNameTables() {
        // The end-tag test depends on the flag: 0x0C is accepted with it false, and 0x0B only when
        // it is true.
        assertTrue(CompatUtils.isGroupEndTag(0x0C, false));
        assertTrue(CompatUtils.isGroupEndTag(0x0B, true));
        assertFalse(CompatUtils.isGroupEndTag(0x0B, false));
        // Joining the five lookups into one string checks that each yields empty text for these
        // indexes.
        assertEquals("", CompatUtils.codeName(47) + CompatUtils.shuffle(2) + CompatUtils.getLabel(9) + CompatUtils.nameOfFive(4) + CompatUtils.nameOfThree(0));
        assertTrue(CompatUtils.isExtendedState(4));
        assertFalse(CompatUtils.isExtendedState(2));
        assertThrows(NullPointerException.class, () -> CompatUtils.codeName(48));
        assertThrows(NullPointerException.class, () -> CompatUtils.isExtendedState(6));
    }

    @Test
    public void stringBitAndCastHelpers() {
        assertEquals("abc", CompatUtils.concat("a", "b", "c"));
        assertEquals("x1y2z", CompatUtils.builderOf("x", 1, "y", 2, "z").toString());
        assertEquals("t5ms", CompatUtils.appendLong(new StringBuilder("t"), 5, "ms"));
        assertEquals("n=7;", CompatUtils.concatInt(7, "n=", ";"));
        assertEquals("<class java.lang.String>", CompatUtils.wrapClass(String.class, "<", ">"));
        assertEquals(0x40, CompatUtils.maskBit0x40(0xFF));
        assertEquals(0x180, CompatUtils.maskBits0x180(0x1FF));
        // The OR of the inputs alone is 0x0F, so the expected 0x8F shows the result also carries
        // 0x80.
        assertEquals(0x8F, CompatUtils.combineFlags(1, 2, 4, 8));
        assertEquals(10, CompatUtils.sum(1, 2, 3, 4));
        // The expected 3038 equals (1 + 97) * 31, where 97 is "a".hashCode().
        assertEquals(3038, CompatUtils.hashStep(1, 31, "a"));
        // failCastIfNotNull lets null through and throws for a non-null String; failCast throws
        // even for null.
        CompatUtils.failCastIfNotNull(null);
        assertThrows(ClassCastException.class, () -> CompatUtils.failCastIfNotNull(""));
        assertThrows(ClassCastException.class, () -> CompatUtils.failCast(null));
        // Only the third argument being 0 is checked as a failure, and it raises
        // NullPointerException.
        CompatUtils.checkAll(1, 2, 3, 4, 5);
        assertThrows(NullPointerException.class, () -> CompatUtils.checkAll(1, 2, 0, 4, 5));
    }

    @Test
    public void inflateAndRecyclerLabel() {
        FrameLayout parent = new FrameLayout(context);
        View view = CompatUtils.inflate(parent, android.R.layout.simple_list_item_1, parent, false);
        assertTrue(view instanceof TextView);
        RecyclerView recycler = new RecyclerView(context, null);
        // appendRecyclerLabel returns the builder's prefix followed by the recycler's
        // exceptionLabel().
        assertEquals("rv:" + recycler.exceptionLabel(), CompatUtils.appendRecyclerLabel(recycler, new StringBuilder("rv:")));
    }
}
