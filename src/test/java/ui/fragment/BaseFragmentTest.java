/*
 * Checks BaseFragment's lazy loading on the stub Fragment: onLazyLoad runs once the fragment is
 * both resumed and visible, repeated resumes or visible hints do not load again, and destroyView
 * reports and detaches the view.
 */
package ui.fragment;

import static org.junit.Assert.*;
import android.view.*;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {
	static class F extends BaseFragment {
		int loads, destroyed;
		public binding.LayoutBinding createBinding(LayoutInflater inflater, ViewGroup container) {
			View v = new View(inflater.getContext());
			return () -> v;
		}
		public void onLazyLoad() { loads++; }
		public void onViewDestroyed() { destroyed++; }
	}
	final FrameLayout host = new FrameLayout(RuntimeEnvironment.getApplication());
	@Test
	public void visibleFragmentLoadsOnceOnResume() {
		F f = new F();
		f.attach(host);
		// attach already resumed the fragment, so this is a second resume; the load count still
		// ends at one.
		f.resume();
		f.setUserVisibleHint(true);
		assertEquals(1, f.loads);
		f.destroyView();
		assertEquals(1, f.destroyed);
		assertEquals(0, host.getChildCount());
	}
	@Test
	public void hiddenLoadsWhenShownAfterResume() {
		F f = new F();
		f.setUserVisibleHint(true);
		f.setUserVisibleHint(false);
		f.attach(host);
		assertEquals(0, f.loads);
		f.setUserVisibleHint(true);
		f.setUserVisibleHint(true);
		assertEquals(1, f.loads);
	}
}
