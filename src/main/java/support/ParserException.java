/*
 * Parse failure that passes its message and cause straight to ParseFailure.
 */
package support;

import core.ParseFailure;

public class ParserException extends ParseFailure {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
