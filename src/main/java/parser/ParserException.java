/*
 * IOException flagged as either malformed content or an unsupported feature.
 */
package parser;

import java.io.IOException;

public class ParserException extends IOException {
    public final boolean contentIsMalformed;

    public ParserException(String message, Throwable cause, boolean contentIsMalformed) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
    }

    public static ParserException createForUnsupportedFeature(String message) {
        return new ParserException(message, null, false);
    }

    /**
     * The cause comes first and the message second, the reverse of the constructor's order.
     */
    public static ParserException createForMalformedData(Throwable cause, String message) {
        return new ParserException(message, cause, true);
    }
}
