/*
 * Covers both TransitionAnimatorListener forms: one tracks the animator in the holder's list and
 * running collection, the other shows a view for the run and hides it at the end.
 */
package transition;

import static org.junit.Assert.*;
import android.animation.ValueAnimator;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TransitionAnimatorListenerTest {
	@Test
	public void keepsRunningListAndHidesAtEnd() {
		AnimatorHolder holder = new AnimatorHolder();
		animation.AnimatorCollection running = new animation.AnimatorCollection();
		ValueAnimator a = ValueAnimator.ofInt(0, 1), b = ValueAnimator.ofInt(0, 1);
		running.put(a, "info");
		a.addListener(new TransitionAnimatorListener(holder, running));
		a.start();
		assertEquals(1, holder.animatorList.size());
		// Ending removes the animator from the holder list and from the running collection it was
		// put in beforehand.
		a.end();
		assertTrue(holder.animatorList.isEmpty() && running.isEmpty());
		View v = new View(RuntimeEnvironment.getApplication());
		motion.TransitionAnimator t = new motion.TransitionAnimator();
		b.addListener(new TransitionAnimatorListener(t, v));
		b.start();
		assertEquals(View.VISIBLE, v.getVisibility());
		b.end();
		// At end the transition's fraction is set to exactly 1.
		assertEquals(1f, t.transition.fraction, 0f);
		assertEquals(View.INVISIBLE, v.getVisibility());
	}
}
