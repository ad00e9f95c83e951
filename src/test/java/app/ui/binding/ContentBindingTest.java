/*
 * Checks that getRoot on ContentBinding returns the FrameLayout passed as the first constructor
 * argument. Every other view argument is null and is not needed for this.
 */
package app.ui.binding;
import static org.junit.Assert.*;
import android.widget.FrameLayout;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentBindingTest {
	@Test
	public void rootIsTheFrame() {
		FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
		ContentBinding b = new ContentBinding(root, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
		assertSame(root, b.getRoot());
	}
}
