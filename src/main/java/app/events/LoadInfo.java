/*
 * Empty final class passed as the info argument to load event callbacks.
 */
package app.events;

public final class LoadInfo {
}
