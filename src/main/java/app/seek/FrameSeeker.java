/*
 * Probes a PeekableInput for a target position and is told when the search ends.
 */
package app.seek;

public interface FrameSeeker {
    SeekResult probeRange(PeekableInput input, long target);

    void onSearchFinished();
}
