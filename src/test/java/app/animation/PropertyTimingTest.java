/*
 * Checks PropertyTiming equality, hashing and text form with timings built from delay 5, duration
 * 300 and repeat count 1.
 */
package app.animation;
import static org.junit.Assert.*;
import android.view.animation.LinearInterpolator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PropertyTimingTest {
	/**
	 * Duration 300 and repeat count 1 are fixed; only the delay and the repeat mode vary.
	 */
	static PropertyTiming timing(long delay, int mode) {
		PropertyTiming p = new PropertyTiming();
		p.startDelay = delay;
		p.duration = 300;
		p.repeatCount = 1;
		p.repeatMode = mode;
		return p;
	}
	@Test
	public void equalityHashAndText() {
		PropertyTiming a = timing(5, 1), b = timing(5, 1);
		// Giving b the readParcelable interpolator keeps it equal to a with the same hash, while a
		// LinearInterpolator breaks equality.
		b.interpolator = CompatUtils.readParcelable;
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
		b.interpolator = new LinearInterpolator();
		assertNotEquals(a, b);
		String s = a.toString();
		// The text starts with the class name and a brace, and ends with the fields run together:
		// delay 5, duration 300, readParcelable's class, then 1 and 1 for repeat count and mode.
		assertTrue(s.startsWith(PropertyTiming.class.getName() + "{") && s.endsWith("5300" + CompatUtils.readParcelable.getClass() + "11"));
	}
}
