package bytes;

import java.io.IOException;

public class ChannelException extends IOException {
    public final int code;
    public ChannelException(int code) {
        this.code = code;
    }
    public ChannelException(IOException cause) {
        super(cause);
        this.code = 0;
    }
}
