/*
 * Holds a shared RetryDecision of type 2 with delay Long.MIN_VALUE.
 */
package app.loader;

public final class LoadRunner {
    public static final RetryDecision NO_RETRY = new RetryDecision(2, Long.MIN_VALUE);
}
