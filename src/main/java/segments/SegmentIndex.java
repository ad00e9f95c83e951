/*
 * Interface for segment lookup within a period: it maps times to segment numbers, counts the
 * segments available at nowUs, and gives each segment's time, duration and ranged location.
 */
package segments;

public interface SegmentIndex {
    long segmentAt(long timeUs, long periodDurationUs);

    long firstAvailableSegment(long periodDurationUs, long nowUs);

    long availableSegmentCount(long periodDurationUs, long nowUs);

    long segmentCount(long periodDurationUs);

    long nextAvailableTime(long periodDurationUs, long nowUs);

    long segmentDuration(long segment, long periodDurationUs);

    dash.RangedLocation segmentUri(long segment);

    long segmentTime(long segment);

    long firstSegment();

    boolean isExplicit();
}
