/*
 * Tests how MapBuilders makes maps. compactCopy returns the shared empty map for no entries and
 * otherwise an unmodifiable copy in source order. mapOfEntries and fromList build maps from Entry
 * objects, and initialCapacity turns an entry count into a hash-map size.
 */
package app.util.collect;

import static org.junit.Assert.*;
import entries.Entry;
import java.util.*;
import org.junit.Test;

public class MapBuildersTest {
	@Test
	public void compactCopy() {
		assertSame(EmptyCollections.EMPTY_MAP, MapBuilders.compactCopy(new HashMap()));
		Map one = MapBuilders.compactCopy(new HashMap(Map.of("a", 1)));
		assertEquals(Map.of("a", 1), one);
		assertThrows(UnsupportedOperationException.class, () -> one.put("b", 2));
		Map many = MapBuilders.compactCopy(new TreeMap(Map.of("b", 2, "a", 1)));
		assertEquals("{a=1, b=2}", many.toString());
	}
	@Test
	public void buildsFromEntries() {
		assertEquals("{x=1, y=2}", MapBuilders.mapOfEntries(new Entry("x", 1), new Entry("y", 2)).toString());
		assertSame(EmptyCollections.EMPTY_MAP, MapBuilders.mapOfEntries());
		assertEquals(Map.of("k", "v"), MapBuilders.fromList(new ArrayList(List.of(new Entry("k", "v")))));
		// A repeated key keeps its first position but takes the later value, so k=1 becomes k=2,
		// still ahead of j.
		assertEquals("{k=2, j=3}", MapBuilders.fromList(new ArrayList(List.of(new Entry("k", 1), new Entry("j", 3), new Entry("k", 2)))).toString());
		// The positive cases agree with count / 0.75 truncated plus one: 2 gives 2 + 1 = 3, and
		// 100 gives 133 + 1 = 134. A negative count comes back as is.
		assertEquals(3, MapBuilders.initialCapacity(2));
		assertEquals(134, MapBuilders.initialCapacity(100));
		assertEquals(-4, MapBuilders.initialCapacity(-4));
	}
}
