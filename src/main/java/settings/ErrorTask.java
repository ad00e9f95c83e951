/*
 * Runnable that, when run, reports the stored error's message, which may be null, through
 * callback.error.
 */
package settings;

import callback.ConfigCallback;

public class ErrorTask implements Runnable
{
	public final ConfigCallback callback;
	public final Throwable error;

	public ErrorTask(ConfigCallback callback, Throwable error, int kind)
	{
		this.callback = callback;
		this.error = error;
	}

	@Override
	public void run()
	{
		callback.error(error.getMessage());
	}
}
