/*
 * Abstract list type whose shared EMPTY constant is an ArrayBackedList over a zero-length array.
 */
package collect;

public abstract class FixedList extends FixedCollection
{
	public static final FixedList EMPTY = new ArrayBackedList(new Object[0]);
}
