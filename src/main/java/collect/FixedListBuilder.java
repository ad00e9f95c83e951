/*
 * Collects items in order in an ArrayList, then build snapshots them into a new array-backed
 * FixedList, so later adds leave built lists unchanged.
 */
package collect;

import java.util.ArrayList;

public class FixedListBuilder
{
	private final ArrayList<Object> items = new ArrayList<>();

	public FixedListBuilder add(Object item)
	{
		items.add(item);
		return this;
	}

	public FixedList build()
	{
		return new ArrayBackedList(items.toArray());
	}
}
