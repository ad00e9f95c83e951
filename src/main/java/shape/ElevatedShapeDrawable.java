/*
 * updateZ stores elevation plus parent elevation, so 2 and 4 give 6.
 */
package shape;

public class ElevatedShapeDrawable {
    public final ShapeState state = new ShapeState();

    public void updateZ() {
        state.absoluteElevation = state.elevation + state.parentAbsoluteElevation;
    }
}
