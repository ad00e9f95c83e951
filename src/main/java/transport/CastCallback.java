/*
 * Empty callback interface with no methods.
 */
package transport;

public interface CastCallback {
}
