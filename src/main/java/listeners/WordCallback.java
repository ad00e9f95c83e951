/*
 * Holds the search activity it was created with.
 */
package listeners;

import com.fongmi.android.tv.ui.activity.SearchActivity;

public class WordCallback
{
	public final SearchActivity result;

	public WordCallback(SearchActivity result)
	{
		this.result = result;
	}
}
