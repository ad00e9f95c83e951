/*
 * SeekInfo implementation that only stores a duration in microseconds.
 */
package seek;

public class NoSeekMap implements extractor.SeekInfo {
    public final long durationUs;

    public NoSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }
}
