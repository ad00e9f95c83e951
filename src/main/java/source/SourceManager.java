/*
 * Process-wide executor holder; stop tries to interrupt running work through shutdownNow, then
 * installs a fresh cached pool so later submissions still run.
 */
package source;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum SourceManager {
    INSTANCE;

    public ExecutorService executor = Executors.newCachedThreadPool();

    public void stop() {
        executor.shutdownNow();
        executor = Executors.newCachedThreadPool();
    }
}
