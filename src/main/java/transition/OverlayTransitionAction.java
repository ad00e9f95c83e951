/*
 * Overlay action that puts a view into a scene root's overlay for a transition, then removes it
 * and notifies the animator holder.
 */
package transition;

import android.view.View;
import android.view.ViewGroup;

import com.xhfy.live.R;

public final class OverlayTransitionAction extends OverlayAction {

    public final Transition transition;
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View targetView;

    public OverlayTransitionAction(Transition transition, ViewGroup sceneRoot, View overlayView, View targetView) {
        this.transition = transition;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.targetView = targetView;
    }

    @Override
    public final void addOverlay() {
        // The view is added only while it is detached; if it already has a parent, the transition
        // is cancelled instead.
        if (overlayView.getParent() == null) {
            sceneRoot.getOverlay().add(overlayView);
        }
        else {
            transition.cancel();
        }
    }

    @Override
    public final void removeOverlay() {
        sceneRoot.getOverlay().remove(overlayView);
    }

    @Override
    public final void finish(AnimatorHolder holder) {
        // The target's saved-overlay tag is cleared before the overlay is removed and the holder
        // is told.
        targetView.setTag(R.id.save_overlay_view, null);
        sceneRoot.getOverlay().remove(overlayView);
        holder.onOverlayFinished(this);
    }

}
