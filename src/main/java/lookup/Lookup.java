/*
 * Marker interface with no methods, produced by LookupFactory.
 */
package lookup;

public interface Lookup {
}
