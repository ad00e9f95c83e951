/*
 * Read-only list over an object array: get and size read the array directly, and empty returns the
 * shared FixedList.EMPTY instance.
 */
package collect;

public class ArrayBackedList extends FixedList
{
	private final Object[] items;

	public ArrayBackedList(Object[] items)
	{
		this.items = items;
	}

	public static FixedList empty()
	{
		return EMPTY;
	}

	@Override
	public Object get(int index)
	{
		return items[index];
	}

	@Override
	public int size()
	{
		return items.length;
	}
}
