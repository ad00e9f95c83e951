/*
 * Folds a list of elements from left to right through a function the caller supplies, starting
 * from an initial value.
 */
package dispatch;

import java.util.List;
import java.util.function.BiFunction;

public class HandlerDispatcher
{
	public final List<Object> elements;

	public HandlerDispatcher(List<Object> elements)
	{
		this.elements = elements;
	}

	public Object dispatch(Object initial, BiFunction<Object, Object, Object> op)
	{
		// An empty list returns the initial value unchanged.
		for (Object element : elements) initial = op.apply(initial, element);
		return initial;
	}
}
