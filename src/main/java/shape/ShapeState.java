/*
 * Mutable holder for elevation values and an ElevationOverlay.
 */
package shape;

public class ShapeState {
    public elevation.ElevationOverlay elevationOverlay;
    public float elevation;
    public float parentAbsoluteElevation;
    public float absoluteElevation;
}
