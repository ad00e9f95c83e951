package app.stream;

import java.io.IOException;

public final class StreamException extends IOException {
    public StreamException(Throwable cause) {
        super(cause);
    }
}
