/*
 * Empty interface with no declared methods.
 */
package app.selection;

public interface TrackChoice {
}
