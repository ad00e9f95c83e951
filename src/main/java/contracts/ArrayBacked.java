/*
 * Marker interface declaring no methods.
 */
package contracts;

public interface ArrayBacked {
}
