/*
 * Exercises OverlayTransitionAction against a FrameLayout root under Robolectric: adding the
 * overlay, adding it a second time, removing and re-adding it, then finishing.
 */
package transition;

import static org.junit.Assert.*;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;
import com.xhfy.live.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class OverlayTransitionActionTest {
	@Test
	public void addsRemovesAndFinishes() {
		FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
		View overlay = new View(root.getContext()), target = new View(root.getContext());
		AnimatorHolder holder = new AnimatorHolder();
		ValueAnimator a = ValueAnimator.ofInt(0, 1);
		holder.animatorList.add(a);
		a.start();
		OverlayTransitionAction action = new OverlayTransitionAction(holder, root, overlay, target);
		action.addOverlay();
		assertTrue(overlay.getParent() != null && a.isStarted());
		// A second add while the overlay is already attached leaves the holder's animator no
		// longer started.
		action.addOverlay();
		assertFalse(a.isStarted());
		action.removeOverlay();
		action.addOverlay();
		// finish must clear this saved-overlay tag on the target, detach the overlay and drop the
		// action from the holder's list.
		target.setTag(R.id.save_overlay_view, overlay);
		holder.overlayActions.add(action);
		action.finish(holder);
		assertNull(target.getTag(R.id.save_overlay_view));
		assertNull(overlay.getParent());
		assertTrue(holder.overlayActions.isEmpty());
	}
}
