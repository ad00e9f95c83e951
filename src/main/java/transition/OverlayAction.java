/*
 * Overlay step that can add and remove its overlay and report completion to a holder.
 */
package transition;

public abstract class OverlayAction {
    public abstract void addOverlay();
    public abstract void removeOverlay();
    public abstract void finish(AnimatorHolder holder);
}
