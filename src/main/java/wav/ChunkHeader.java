/*
 * Chunk header holding an id and a size, both read from eight peeked bytes.
 */
package wav;

import extractor.ExtractorInput;

import util.ParsableByteArray;

public final class ChunkHeader {
    public final int id;
    public final long size;

    public ChunkHeader(int id, long size) {
        this.id = id;
        this.size = size;
    }

    public static ChunkHeader peek(ExtractorInput input, ParsableByteArray scratch) {
        input.peekFully(scratch.data, 0, 8, false);
        scratch.setPosition(0);
        // The id is read big-endian and the size as an unsigned little-endian value; scratch must
        // hold at least 8 bytes.
        return new ChunkHeader(scratch.readInt(), scratch.readLittleEndianUnsignedInt());
    }
}
