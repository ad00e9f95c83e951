/*
 * IOException with a flag that separates malformed container data (true) from malformed manifest
 * data (false).
 */
package common;

import java.io.IOException;

public class MalformedDataException extends IOException {
    public final boolean containerMalformed;

    public MalformedDataException(String message, Throwable cause, boolean containerMalformed) {
        super(message, cause);
        this.containerMalformed = containerMalformed;
    }

    /**
     * Note the argument order: cause comes before message here, but after it in forManifest.
     */
    public static MalformedDataException forContainer(Throwable cause, String message) {
        return new MalformedDataException(message, cause, true);
    }

    public static MalformedDataException forManifest(String message, Throwable cause) {
        return new MalformedDataException(message, cause, false);
    }
}
