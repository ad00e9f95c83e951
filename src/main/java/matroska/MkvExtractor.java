/*
 * Holds the parsing state of a Matroska extractor: the track table, bookkeeping for the current
 * block and for cues, and helpers that read bytes, scale timecodes and hand samples to each
 * track's output. The fields are public and mutable, and callers drive that state. Callers run
 * requireTrackEntry or requireCues before handling elements that belong inside a track entry or a
 * Cues section.
 */
package matroska;

import android.util.SparseArray;

import java.io.IOException;

import buffer.ByteReader;
import collection.LongList;
import common.MalformedDataException;
import extractor.ExtractorSink;
import extractor.InputSource;

public class MkvExtractor {
    public final SparseArray<MkvTrack> tracks = new SparseArray<>();
    public MkvTrack currentTrack;
    public ExtractorSink output;
    public int blockState, blockTrackNumber, trackNumberLength, sampleCount, sampleIndex, blockFlags, blockAddId;
    public final ByteReader scratch = new ByteReader(4), blockAddBuffer = new ByteReader(0), seekIdBuffer = new ByteReader(4);
    public final VariableIntReader varintReader = new VariableIntReader();
    public int[] sampleSizes;
    public long blockDurationUs, blockTimeUs, clusterTimeUs, timecodeScale = 1_000_000L, discardPaddingNs;
    public int seekEntryId = -1;
    public long seekEntryPosition = -1, cuesPosition = -1, durationUs = -9223372036854775807L;
    public boolean seekMapSent, cuesSeekEnabled, seekForCues, cuePositionSeen, hasReferenceBlock;
    public LongList cueTimes, cuePositions;
    public long segmentPosition = -1, segmentSize = -1;

    /**
     * Grows the scratch buffer until it holds at least length bytes and reads only the missing
     * ones, keeping the bytes already there. With limit 2, capacity 4 and length 6, the array
     * grows to 8, two bytes are copied over and four more are read.
     */
    public void readScratch(InputSource input, int length) throws IOException {
        if (scratch.limit >= length) return;
        if (scratch.data.length < length) {
            byte[] data = new byte[Math.max(scratch.data.length * 2, length)];
            System.arraycopy(scratch.data, 0, data, 0, scratch.limit);
            scratch.data = data;
        }
        input.readFully(scratch.data, scratch.limit, length - scratch.limit, false);
        scratch.limit = length;
    }

    public long scaleTimecode(long timecode) {
        // Multiplies before dividing, so precision is kept; at the default scale of 1,000,000 a
        // timecode of 5 becomes 5000.
        return timecode * timecodeScale / 1000L;
    }

    public int writeSample(InputSource input, MkvTrack track, int size, boolean isBlockGroup) throws IOException {
        // Each sample is copied through a new array of exactly size bytes before it is passed on.
        byte[] data = new byte[size];
        input.readFully(data, 0, size, false);
        track.output.sampleData(data, 0, size);
        return size;
    }

    public void commitSample(MkvTrack track, long timeUs, int flags, int size, int offset) {
        // The track's encryption data travels with the metadata of every sample.
        track.output.sampleMetadata(timeUs, flags, size, offset, track.cryptoData);
    }

    public void requireTrackEntry(int id) throws MalformedDataException {
        // Rejects an element that arrives while no TrackEntry is open, naming the element id in
        // the message.
        if (currentTrack == null) throw MalformedDataException.forContainer(null, "Element " + id + " must be in a TrackEntry");
    }

    public void requireCues(int id) throws MalformedDataException {
        if (cueTimes == null || cuePositions == null) throw MalformedDataException.forContainer(null, "Element " + id + " must be in a Cues");
    }
}
