/*
 * Callbacks for a completed, canceled or failed load; a failure returns a RetryDecision.
 */
package app.loader;

import java.io.IOException;

public interface LoadCallback {
    void onLoadCompleted(LoadTask task, long elapsed, long duration);
    void onLoadCanceled(LoadTask task, long elapsed, long duration, boolean released);
    RetryDecision onLoadError(LoadTask task, long elapsed, long duration, IOException e, int errorCount);
}
