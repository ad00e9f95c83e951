/*
 * Abstract base holding a fixed int arity set at construction.
 */
package runtime;

public abstract class Transition {
    public final int arity;

    public Transition(int arity) {
        this.arity = arity;
    }
}
