/*
 * Owns one Reader whose data buffer starts null until a caller sets it.
 */
package gif;

import java.nio.ByteBuffer;

public class FrameDecoder {
    public final Reader reader = new Reader();

    public static class Reader {
        public ByteBuffer data;
    }
}
