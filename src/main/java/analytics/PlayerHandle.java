/*
 * Marker interface with no methods, so implementing it adds no behavior.
 */
package analytics;

public interface PlayerHandle {
}
