/*
 * Immutable pair of a decision type code and a retry delay.
 */
package app.loader;

public final class RetryDecision {
    public final int type;
    public final long retryDelayMs;

    public RetryDecision(int type, long retryDelayMs) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
    }
}
