/*
 * Maps string keys to ordered value lists and keeps keys in first-insertion order; get returns a
 * snapshot ArrayBackedList, empty for an unknown key, while keys exposes the live key set.
 */
package collect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class ListMultimapView
{
	private final LinkedHashMap<String, List<Object>> map = new LinkedHashMap<>();

	public void put(String key, Object value)
	{
		map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
	}

	public Set<String> keys()
	{
		return map.keySet();
	}

	public ArrayBackedList get(String key)
	{
		List<Object> values = map.get(key);
		return new ArrayBackedList(values == null ? new Object[0] : values.toArray());
	}
}
