/*
 * Callbacks for a state change and for a scroll position with a fractional offset.
 */
package app.progress;

public interface ProgressListener {
    void onStateChanged(int state);
    void onScrolled(int position, float offset);
}
