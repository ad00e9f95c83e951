/*
 * Checks one audio frame header in a byte buffer against StreamInfo and, if it passes, stores the
 * frame's first sample number in a SampleHolder. It checks the sync code and reserved fields,
 * compares channels and sample size with StreamInfo, and decodes a variable-length number. It then
 * reads the block size, skips the rate bytes and checks a CRC-8 over the header.
 */
package app.seek;

import app.sample.SampleHolder;
import app.util.ParsableBytes;

public final class FrameReader {
    /**
     * Sample size in bits for each 3-bit code; -1 marks codes 3 and 7 as invalid, and 0 means the
     * size comes from StreamInfo.
     */
    static final int[] BITS = {0, 8, 12, -1, 16, 20, 24, -1};

    public static boolean readHeader(ParsableBytes frame, StreamInfo info, int syncCode, SampleHolder holder) {
        byte[] d = frame.data;
        int n = frame.limit;
        // Needs at least six bytes, and the first two read big-endian must equal syncCode.
        if (n < 6 || ((d[0] & 0xFF) << 8 | (d[1] & 0xFF)) != syncCode) return false;
        // Byte 2 holds the block-size and rate codes in its high and low nibbles; byte 3 holds the
        // channel code, the sample-size code in bits 1 to 3, and a reserved bit 0.
        int sizeBits = (d[2] & 0xFF) >> 4, rateBits = d[2] & 15, channelBits = (d[3] & 0xFF) >> 4, sampleBits = (d[3] >> 1) & 7;
        if (sizeBits == 0 || rateBits == 15 || (d[3] & 1) != 0 || BITS[sampleBits] < 0) return false;
        // Codes 0 to 7 mean 1 to 8 channels, 8 to 10 mean 2, and 11 and up give 0.
        if ((channelBits <= 7 ? channelBits + 1 : channelBits <= 10 ? 2 : 0) != info.channels) return false;
        if (sampleBits != 0 && BITS[sampleBits] != info.bitsPerSample) return false;
        // ones counts the leading 1 bits of the first number byte: 0xC3 inverts to 0x3C in the top
        // byte, which gives 2.
        int first = d[4] & 0xFF, ones = Integer.numberOfLeadingZeros(~first << 24), p = 5;
        // A single leading 1 marks a continuation byte, and more than 7 cannot start a number.
        if (ones == 1 || ones > 7) return false;
        // Keeps the bits after the length prefix, with mask 0x7F when ones is 0 and 0x1F when ones
        // is 2.
        long value = first & (0x7F >> ones);
        for (int i = 1; i < ones; i++, p++) {
            // Each of the ones-1 further bytes must be present and match 10xxxxxx, adding 6 bits;
            // 0xC3 0x81 decodes to 3 << 6 | 1 = 193.
            if (p >= n || (d[p] & 0xC0) != 0x80) return false;
            value = value << 6 | (d[p] & 0x3F);
        }
        // Code 1 gives 192, codes 2 to 5 give 576 << (code-2), up to 4608, and codes 8 to 15 give
        // 256 << (code-8), up to 32768; codes 6 and 7 are read next.
        int blockSize = sizeBits == 1 ? 192 : sizeBits <= 5 ? 576 << (sizeBits - 2) : sizeBits >= 8 ? 256 << (sizeBits - 8) : 0;
        if (sizeBits == 6 || sizeBits == 7) {
            int size = sizeBits - 5;
            if (p + size > n) return false;
            // Code 6 reads one byte and code 7 reads two, then adds one: 0x0F 0xFF gives 4096.
            blockSize = (size == 1 ? d[p] & 0xFF : (d[p] & 0xFF) << 8 | (d[p + 1] & 0xFF)) + 1;
            p += size;
        }
        if (blockSize > info.maxBlockSize) return false;
        // Rate codes 12, 13 and 14 carry one or two extra bytes, which are skipped without being
        // checked.
        p += rateBits == 12 ? 1 : rateBits == 13 || rateBits == 14 ? 2 : 0;
        // The CRC byte itself must still lie inside the buffer.
        if (p >= n) return false;
        int crc = 0;
        for (int i = 0; i < p; i++) {
            crc ^= d[i] & 0xFF;
            // CRC-8 with polynomial 0x07 and initial value 0 over every header byte before d[p].
            for (int j = 0; j < 8; j++) crc = (crc & 0x80) != 0 ? (crc << 1 ^ 7) & 0xFF : crc << 1 & 0xFF;
        }
        if (crc != (d[p] & 0xFF)) return false;
        // An odd syncCode means value is already a sample number; otherwise it is a frame number
        // multiplied by maxBlockSize, so frame 10 with 4096 gives 40960.
        holder.sampleNumber = (syncCode & 1) == 1 ? value : value * info.maxBlockSize;
        return true;
    }
}
