/*
 * Abstract base class with no members.
 */
package mapbases;

public abstract class MapBase {
}
