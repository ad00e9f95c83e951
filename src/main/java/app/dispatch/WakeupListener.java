/*
 * Callback asked to wake something up, with no arguments and no result.
 */
package app.dispatch;

public interface WakeupListener {
    void wakeUp();
}
