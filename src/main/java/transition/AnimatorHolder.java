/*
 * Transition that owns a list of animators and a list of pending overlay actions; cancel stops
 * each animator, and onOverlayFinished drops a finished action.
 */
package transition;

import android.animation.Animator;

import java.util.ArrayList;

public class AnimatorHolder implements Transition {
    public final ArrayList<Animator> animatorList = new ArrayList<>();
    public final ArrayList<OverlayAction> overlayActions = new ArrayList<>();
    public void onOverlayFinished(OverlayAction action) {
        overlayActions.remove(action);
    }
    @Override
    public void cancel() {
        // Looping over a copy lets cancel listeners change animatorList without breaking the loop.
        for (Animator animator : new ArrayList<>(animatorList)) animator.cancel();
    }
}
