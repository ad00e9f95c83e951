/*
 * Runs a task for a NamedThreadFactory and passes anything the task throws to the factory's logger
 * instead of letting it escape.
 */
package app.tasks;

import android.os.StrictMode;

import app.concurrent2.NamedThreadFactory;

public final class WrappedRunnable implements Runnable
{
	public final NamedThreadFactory factory;
	public final Runnable task;
	public final int kind;

	public WrappedRunnable(NamedThreadFactory factory, Runnable task, int kind, boolean unused)
	{
		this.factory = factory;
		this.task = task;
		this.kind = kind;
	}

	@Override
	public void run()
	{
		// On daemon factories, any network use on this thread kills the process through StrictMode
		// penaltyDeath.
		if (factory.daemon)
		{
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
		}
		// Catching Throwable covers Errors too, so run always returns normally after logging.
		try
		{
			task.run();
		}
		catch (Throwable t)
		{
			factory.logger.logError(t);
		}
	}
}
