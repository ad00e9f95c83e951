/*
 * Checks ContentRecord's equals, hashCode and toString over its three strings and two lists.
 */
package app.content;
import static org.junit.Assert.*;
import java.util.*;
import org.junit.Test;

public class ContentRecordTest {
	static ContentRecord rec(String t, String tag) {
		return new ContentRecord(t, "u", "y", new ArrayList(List.of(1)), new ArrayList(List.of(tag)));
	}
	@Test
	public void equalityHashAndText() {
		ContentRecord a = rec("t", "g");
		assertEquals(a, rec("t", "g"));
		assertNotEquals(a, rec("t", "h"));
		// The expected hash folds the five fields in order with multiplier 31, starting from the
		// first string's hash.
		int h = ((("t".hashCode() * 31 + "u".hashCode()) * 31 + "y".hashCode()) * 31 + List.of(1).hashCode()) * 31 + List.of("g").hashCode();
		assertEquals(h, a.hashCode());
		// The text concatenates the fields with no separators.
		assertEquals("tuy[1][g]}", a.toString());
	}
}
