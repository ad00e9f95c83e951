/*
 * Empty interface accepted by Sink.setListener; it declares no methods.
 */
package drm;

public interface Listener {
}
