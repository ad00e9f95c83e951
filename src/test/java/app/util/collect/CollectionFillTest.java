/*
 * Appends items to an existing list through CollectionFill.addAllFrom, once from a List and once
 * from a lambda Iterable that is not a Collection. Items keep their source order, and a null
 * source throws NullPointerException.
 */
package app.util.collect;
import static org.junit.Assert.*;
import java.util.*;
import org.junit.Test;

public class CollectionFillTest {
	@Test
	public void addsCollectionsAndPlainIterables() {
		List<Object> out = new ArrayList<>();
		CollectionFill.addAllFrom(out, Arrays.asList(1, 2));
		Iterable<Object> it = () -> Arrays.<Object>asList(3).iterator();
		CollectionFill.addAllFrom(out, it);
		assertEquals(Arrays.asList(1, 2, 3), out);
		assertThrows(NullPointerException.class, () -> CollectionFill.addAllFrom(out, null));
	}
}
