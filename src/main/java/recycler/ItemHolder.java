/*
 * Declares an empty abstract base type with no fields or methods.
 */
package recycler;

public abstract class ItemHolder {
}
