/*
 * Tests parsing of numeric system properties against a default and a range, and the collection of
 * prior values from readers held in a dispatcher. Properties live in the JVM-wide System
 * properties, so each test clears the names it sets once it is done with them.
 */
package app.concurrent;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import bits.BitReader;
import dispatch.HandlerDispatcher;

public class SystemPropertyParserTest {
    /**
     * Parses the test property with default 8 and the given bounds; the finally block clears it so
     * a failing parse cannot leak the value into later calls.
     */
    private static long read(String value, long min, long max) {
        System.setProperty("spp.test", value);
        try {
            return SystemPropertyParser.parseLongProperty("spp.test", 8, min, max);
        } finally {
            System.clearProperty("spp.test");
        }
    }

    @Test
    public void numericPropertyWithDefaultAndRange() {
        assertEquals(8, SystemPropertyParser.parseLongProperty("spp.unset", 8, 1, 100));
        assertEquals(42, read("42", 1, 100));
        assertEquals(7, read("+7", 1, 100));
        assertEquals(-3, read("-3", -5, 100));
        assertEquals(Long.MIN_VALUE, read("-9223372036854775808", Long.MIN_VALUE, Long.MAX_VALUE));
        assertEquals(Long.MAX_VALUE, read("9223372036854775807", Long.MIN_VALUE, Long.MAX_VALUE));
        // Letters, a bare sign, trailing text and one past Long.MAX_VALUE each fail with
        // IllegalStateException; the value doubles as the assertion message so a failure names its
        // case.
        for (String bad : new String[]{"x", "", "-", "4a", "9223372036854775808"}) {
            assertThrows(bad, IllegalStateException.class, () -> read(bad, Long.MIN_VALUE, Long.MAX_VALUE));
        }
        assertThrows(IllegalStateException.class, () -> read("101", 1, 100));
        System.setProperty("spp.int", "0");
        assertThrows(IllegalStateException.class, () -> SystemPropertyParser.parseIntProperty("spp.int", 1, 0, 5, 4));
        System.setProperty("spp.int", "2147483647");
        assertEquals(Integer.MAX_VALUE, SystemPropertyParser.parseIntProperty("spp.int", 1, 0, 5, 8));
        System.clearProperty("spp.int");
    }

    @Test
    public void threadContextSavedAndRestored() {
        HandlerDispatcher none = new HandlerDispatcher(Arrays.asList("a", 1));
        // With no BitReader entries nothing is collected: the shared placeholder token comes back,
        // and passing it to rethrowIfFailed completes without throwing.
        Object state = SystemPropertyParser.resolveResult(none, null);
        assertSame(SystemPropertyParser.placeholderToken, state);
        SystemPropertyParser.rethrowIfFailed(none, state);

        List<Object> updated = new ArrayList<>();
        BitReader a = ctx -> { updated.add("a"); return "oldA"; };
        BitReader b = ctx -> { updated.add("b"); return "oldB"; };
        HandlerDispatcher two = new HandlerDispatcher(Arrays.asList(a, "x", b));
        // Each BitReader is called in list order while entries of other types are skipped, and the
        // result pairs each reader with the value it returned.
        Transition saved = (Transition) SystemPropertyParser.resolveResult(two, null);
        assertEquals(Arrays.asList("a", "b"), updated);
        assertArrayEquals(new Object[]{"oldA", "oldB"}, saved.values);
        assertArrayEquals(new Object[]{a, b}, saved.readers);
        assertThrows(NullPointerException.class, () -> SystemPropertyParser.rethrowIfFailed(two, saved));
        HandlerDispatcher one = new HandlerDispatcher(Arrays.asList(a));
        assertThrows(NullPointerException.class, () -> SystemPropertyParser.resolveResult(one, null));
        assertThrows(NullPointerException.class, () -> SystemPropertyParser.rethrowIfFailed(none, "other"));
    }
}
