/*
 * Mutable holder for a sample number, filled in by FrameReader.readHeader.
 */
package app.sample;

public final class SampleHolder {
    public long sampleNumber;
}
