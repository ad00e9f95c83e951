/*
 * Sends range insert and remove notifications to every registered observer in list order, tagging
 * inserts with kind 1 and removals with kind 2.
 */
package recycler;

import java.util.ArrayList;
import java.util.List;

public class ItemObservable
{
	public interface Observer
	{
		void onItemRangeChanged(int kind, int position, int count);
	}

	public final List<Observer> observers = new ArrayList<>();

	public void notifyInserted(int position, int count)
	{
		for (Observer o : observers) o.onItemRangeChanged(1, position, count);
	}

	public void notifyRemoved(int position, int count)
	{
		for (Observer o : observers) o.onItemRangeChanged(2, position, count);
	}
}
