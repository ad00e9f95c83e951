/*
 * Runnable that reports success to the config callback when run.
 */
package helpers;

import callback.ConfigCallback;

public class SuccessTask implements Runnable
{
	public final ConfigCallback callback;

	public SuccessTask(ConfigCallback callback, int kind)
	{
		this.callback = callback;
	}

	@Override
	public void run()
	{
		callback.success();
	}
}
