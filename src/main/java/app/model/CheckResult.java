/*
 * Immutable pair of a validity flag and a message object of any type.
 */
package app.model;

public class CheckResult {
    public final boolean valid;
    public final Object message;

    public CheckResult(boolean valid, Object message) {
        this.valid = valid;
        this.message = message;
    }
}
