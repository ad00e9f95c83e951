/*
 * Starts a config load by passing the loader and callback to App.execute inside a TaskRunner of
 * kind 7.
 */
package events;

import app.dispatch.TaskRunner;
import callback.ConfigCallback;
import com.fongmi.android.tv.App;
import core.ConfigLoader;

public class ConfigTask
{
	public final ConfigLoader loader;

	public ConfigTask(ConfigLoader loader)
	{
		this.loader = loader;
	}

	public void start(ConfigCallback callback)
	{
		App.execute(new TaskRunner(loader, callback, 7));
	}
}
