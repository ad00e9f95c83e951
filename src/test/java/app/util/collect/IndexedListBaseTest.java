/*
 * Builds an anonymous IndexedListBase over an ArrayList. remove(int) reaches removeAt, size comes
 * from itemCount, and List equality reads the items through get.
 */
package app.util.collect;
import static org.junit.Assert.*;
import org.junit.Test;

public class IndexedListBaseTest {
	@Test
	public void goesThroughTheItems() {
		java.util.List<Object> items = new java.util.ArrayList<>(java.util.List.of("i0", "i1", "i2"));
		IndexedListBase list = new IndexedListBase() {
			public Object removeAt(int i) { return items.remove(i); }
			public int itemCount() { return items.size(); }
			public Object get(int i) { return items.get(i); }
		};
		assertEquals("i1", list.remove(1));
		assertEquals(2, list.size());
		assertEquals(java.util.List.of("i0", "i2"), list);
	}
}
