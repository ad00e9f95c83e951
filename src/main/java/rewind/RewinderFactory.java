/*
 * Holds one immutable int type and nothing else.
 */
package rewind;

public class RewinderFactory {
    public final int type;

    public RewinderFactory(int type) {
        this.type = type;
    }
}
