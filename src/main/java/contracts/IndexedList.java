/*
 * Marker interface declaring no methods.
 */
package contracts;

public interface IndexedList {
}
