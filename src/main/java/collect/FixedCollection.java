/*
 * Abstract layer between FrozenCollection and FixedList that adds no members.
 */
package collect;

public abstract class FixedCollection extends FrozenCollection
{
}
