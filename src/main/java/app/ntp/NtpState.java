/*
 * Fetches a clock offset once through NtpClient and caches it. socketLock lets only one query run
 * at a time, and offsetLock guards the cached fields.
 */
package app.ntp;

import app.loader.LoadTask;

import java.io.IOException;

import ntp.NtpClient;

public final class NtpState implements LoadTask {
    public static final Object lock = NtpClient.offsetLock;
    public static boolean initialized;

    public void load() throws IOException {
        synchronized (NtpClient.socketLock) {
            synchronized (lock) {
                // Because this check runs inside socketLock, a caller that waited for that lock
                // sees the first caller's result and skips the query.
                if (initialized) return;
            }
            // Queried outside offsetLock, so readers of the cached offset are not held up by the
            // network; an IOException leaves initialized false, and a later call retries.
            long offset = NtpClient.queryOffset();
            synchronized (lock) {
                NtpClient.cachedOffset = offset;
                NtpClient.offsetCached = initialized = true;
            }
        }
    }
}
