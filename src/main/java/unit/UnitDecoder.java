/*
 * Resource decoder that stores only its integer type code.
 */
package unit;

public class UnitDecoder implements app.view.util.ResourceDecoder {
    public final int type;

    public UnitDecoder(int type) {
        this.type = type;
    }
}
