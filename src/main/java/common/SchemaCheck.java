/*
 * Immutable result of a check: a validity flag plus a message.
 */
package common;

public class SchemaCheck {
    public final boolean valid;
    public final String message;

    public SchemaCheck(boolean valid, String message) {
        this.valid = valid;
        this.message = message;
    }
}
