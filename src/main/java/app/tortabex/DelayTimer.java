/*
 * Stores a delay in milliseconds, fixed at construction.
 */
package app.tortabex;

public final class DelayTimer {
    public final long delayMs;

    public DelayTimer(long delayMs) {
        this.delayMs = delayMs;
    }
}
