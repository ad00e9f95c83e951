/*
 * Immutable corner size held as a single float.
 */
package shape;

public class FixedCornerSize {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }
}
