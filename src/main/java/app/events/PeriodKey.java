/*
 * Empty final class that LoadTask casts a holder's first value to.
 */
package app.events;

public final class PeriodKey {
}
