/*
 * Checks that a new ModelSnapshot starts with empty text fields and a zero size and count.
 */
package app.model;
import static org.junit.Assert.*;
import org.junit.Test;

public class ModelSnapshotTest {
	@Test
	public void startsBlankAndZero() {
		ModelSnapshot s = new ModelSnapshot();
		assertEquals("0", s.key + s.title + s.payload + (s.size + s.count));
	}
}
