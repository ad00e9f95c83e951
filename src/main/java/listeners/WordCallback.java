package listeners;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.SearchActivity;

import java.util.List;

import app.dispatch.TaskRunner;

public class WordCallback
{
	public final SearchActivity result;

	public WordCallback(SearchActivity result)
	{
		this.result = result;
	}

	public void onWords(List<String> words, boolean append)
	{
		App.post(new TaskRunner(this, words, append ? 25 : 24));
	}
}
