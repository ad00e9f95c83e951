/*
 * Abstract class with no members, so it cannot be instantiated directly.
 */
package app.util.collect;

public abstract class CollectionHelperBase {
}
