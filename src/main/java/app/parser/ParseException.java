/*
 * Checked exception that carries only a message.
 */
package app.parser;

public class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }
}
