/*
 * Checked IOException subtype that carries only a message.
 */
package relay;

import java.io.IOException;

public class HttpException extends IOException {
    public HttpException(String message) {
        super(message);
    }
}
