/*
 * CornerTreatment subtype that adds no state or behavior.
 */
package shape;

public class CutCornerTreatment extends corner.CornerTreatment {
}
