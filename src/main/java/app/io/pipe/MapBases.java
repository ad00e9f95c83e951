/*
 * Non-instantiable holder for a byte stream whose backing array can be read directly.
 */
package app.io.pipe;

import java.io.ByteArrayOutputStream;

public final class MapBases {
    private MapBases() {
    }
    public static class CharBuffer extends ByteArrayOutputStream {
        public CharBuffer(int size) {
            super(size);
        }
        /**
         * Returns the live buffer rather than a copy, and only the first size() bytes are valid.
         */
        public byte[] array() {
            return buf;
        }
    }
}
