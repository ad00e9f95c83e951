package app.util.collect;
import static org.junit.Assert.*;
import org.junit.Test;

public class IndexedListBaseTest {
	@Test
	public void goesThroughTheItems() {
		IndexedListBase list = new IndexedListBase() {
			public Object getItem(int i) { return "i" + i; }
			public int itemCount() { return 3; }
			public Object get(int i) { return getItem(i); }
		};
		assertEquals("i1", list.remove(1));
		assertEquals(3, list.size());
	}
}
