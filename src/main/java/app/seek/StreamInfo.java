/*
 * Immutable stream parameters. FrameReader compares channels and bitsPerSample with each frame
 * header, rejects blocks larger than maxBlockSize, and multiplies frame numbers by maxBlockSize.
 */
package app.seek;

public final class StreamInfo {
    public final int minFrameSize;
    public final int maxBlockSize;
    public final int channels;
    public final int bitsPerSample;
    public final long sampleCount;

    public StreamInfo(int minFrameSize, int maxBlockSize, int channels, int bitsPerSample, long sampleCount) {
        this.minFrameSize = minFrameSize;
        this.maxBlockSize = maxBlockSize;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.sampleCount = sampleCount;
    }
}
