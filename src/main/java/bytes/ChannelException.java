/*
 * IOException type for channel failures, created either from an int argument or around another
 * IOException cause.
 */
package bytes;

import java.io.IOException;

public class ChannelException extends IOException {
    public ChannelException(int code) {
    }
    public ChannelException(IOException cause) {
        super(cause);
    }
}
