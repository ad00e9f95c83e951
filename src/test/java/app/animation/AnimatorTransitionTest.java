/*
 * Robolectric tests for turning platform animators into per-property timings. They cover inflating
 * a framework animator resource and converting a set of object animators, including how
 * interpolators, repeat counts and repeat modes carry over and which inputs are rejected.
 */
package app.animation;

import static org.junit.Assert.*;
import android.animation.*;
import android.content.Context;
import android.view.animation.*;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AnimatorTransitionTest {
	@Test
	public void inflatesAFrameworkAnimator() {
		Context c = RuntimeEnvironment.getApplication();
		ObjectAnimator src = (ObjectAnimator) AnimatorInflater.loadAnimator(c, android.R.animator.fade_out);
		AnimatorTransition t = AnimatorTransition.inflate(c, android.R.animator.fade_out);
		// Timings are keyed by animated property name, and the duration stored for alpha must
		// equal that of the directly loaded animator.
		PropertyTiming p = (PropertyTiming) t.timings.get("alpha");
		assertEquals(src.getDuration(), p.duration);
		// Inflating the same resource twice gives equal transitions, and a layout resource, which
		// is not an animator, gives null.
		assertEquals(t, AnimatorTransition.inflate(c, android.R.animator.fade_out));
		assertNull(AnimatorTransition.inflate(c, android.R.layout.simple_list_item_1));
	}
	@Test
	public void mapsTimingsPerProperty() {
		TimeInterpolator[] in = {new AccelerateInterpolator(), new DecelerateInterpolator(), new AccelerateDecelerateInterpolator(), new LinearInterpolator()};
		// Expected mapping: the accelerate, decelerate and accelerate-decelerate inputs become the
		// three CompatUtils interpolators, while the linear one is kept as the same instance.
		TimeInterpolator[] out = {CompatUtils.applyElevation, CompatUtils.onReset, CompatUtils.readParcelable, in[3]};
		AnimatorSet set = new AnimatorSet();
		for (int i = 0; i < 4; i++) {
			ObjectAnimator o = ObjectAnimator.ofFloat(null, "p" + i, 0f, 1f);
			o.setInterpolator(in[i]);
			// Animator i repeats i times in repeat mode 2, and the set is flattened through
			// getChildAnimations before conversion.
			o.setRepeatCount(i);
			o.setRepeatMode(2);
			set.play(o);
		}
		AnimatorTransition t = AnimatorTransition.fromAnimators(set.getChildAnimations());
		for (int i = 0; i < 4; i++) {
			PropertyTiming p = (PropertyTiming) t.timings.get("p" + i);
			assertSame(out[i], p.interpolator);
			// With repeatMode 2 and repeatCount i copied over, i = 3 gives 2 + 3 - 3 = 2.
			assertEquals(2, p.repeatMode + i - p.repeatCount);
		}
		ArrayList bad = new ArrayList();
		bad.add(new ValueAnimator());
		// A plain ValueAnimator is not an ObjectAnimator and must be rejected with
		// IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> AnimatorTransition.fromAnimators(bad));
	}
}
