/*
 * Checked exception that carries a message and the underlying cause.
 */
package app.model;

public class ParsingException extends Exception {
    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
