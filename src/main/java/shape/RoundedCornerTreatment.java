/*
 * CornerTreatment carrying one immutable float radius.
 */
package shape;

public class RoundedCornerTreatment extends corner.CornerTreatment {
    public final float radius;

    public RoundedCornerTreatment(float radius) {
        this.radius = radius;
    }
}
