/*
 * Animator listener with two modes, fixed by the constructor used: mode 0 tracks animations in a
 * holder's list and a collection, and mode 1 completes a transition and hides a view when the
 * animation ends.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import animation.AnimatorCollection;
import motion.TransitionAnimator;
import motion.TransitionHelper;

public final class TransitionAnimatorListener extends AnimatorListenerAdapter {

    /**
     * 0 comes from the holder constructor and 1 from the animator-and-view constructor; both
     * callbacks branch on it.
     */
    public final int mode;
    public final Object target;
    /**
     * Typed Object because it holds an AnimatorCollection in mode 0 and a TransitionAnimator in
     * mode 1.
     */
    public final Object animators;

    public TransitionAnimatorListener(AnimatorHolder holder, AnimatorCollection animators) {
        mode = 0;
        target = holder;
        this.animators = animators;
    }

    public TransitionAnimatorListener(TransitionAnimator animator, View target) {
        mode = 1;
        this.animators = animator;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            // Start added the animation to the holder's list; end removes it there and from the
            // collection.
            case 0:
                ((AnimatorCollection) this.animators).remove(animation);
                ((AnimatorHolder) target).animatorList.remove(animation);
                break;

            case 1:
                ((TransitionAnimator) this.animators).transition.setFraction(1f);
                TransitionHelper.hideView((View) target);
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                ((AnimatorHolder) target).animatorList.add(animation);
                break;

            case 1:
                super.onAnimationStart(animation);
                break;
        }
    }
}
