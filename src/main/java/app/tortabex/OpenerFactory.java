/*
 * Holds a single int type, set once at construction.
 */
package app.tortabex;

public class OpenerFactory {
    public final int type;

    public OpenerFactory(int type) {
        this.type = type;
    }
}
