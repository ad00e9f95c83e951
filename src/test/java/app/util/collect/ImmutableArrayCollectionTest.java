/*
 * Treats ImmutableArrayCollection as a read-only view over an array. It checks membership with
 * null elements, containsAll, iteration order, what toArray hands back, and that add is refused.
 */
package app.util.collect;

import static org.junit.Assert.*;
import java.util.*;
import org.junit.Test;

public class ImmutableArrayCollectionTest {
	@Test
	public void readsButRefusesChanges() {
		String[] arr = {"a", null, "c"};
		ImmutableArrayCollection c = new ImmutableArrayCollection(arr, true);
		assertTrue(c.contains(null) && c.contains("c") && !c.contains("b"));
		assertTrue(c.containsAll(List.of("a", "c")) && !c.containsAll(List.of("a", "z")));
		assertEquals("[a, null, c]", new ArrayList(c).toString());
		// The no-argument toArray returns an Object[] even when the wrapped array is a String[].
		assertEquals(Object[].class, c.toArray().getClass());
		Object[] plain = {1, 2};
		// With the flag true, a backing array that is already an Object[] comes back itself; with
		// false, a different array comes back.
		assertSame(plain, new ImmutableArrayCollection(plain, true).toArray());
		assertNotSame(plain, new ImmutableArrayCollection(plain, false).toArray());
		// The size-5 target keeps the three items at slots 0 to 2 and null in slots 3 and 4.
		assertEquals("[a, null, c, null, null]", Arrays.toString(c.toArray(new String[5])));
		assertThrows(UnsupportedOperationException.class, () -> c.add("x"));
	}
}
