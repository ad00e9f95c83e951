/*
 * Interface with no members, so implementing it adds no behavior.
 */
package app.cast.renderer;

public interface TransportControl {
}
