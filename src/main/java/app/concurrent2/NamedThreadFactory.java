/*
 * Creates pool threads by wrapping each task in a WrappedRunnable, letting the supplied factory
 * build the thread, then naming it from a prefix and a per-factory counter.
 */
package app.concurrent2;

import app.tasks.WrappedRunnable;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import obfuse.NPStringFog;

public final class NamedThreadFactory implements ThreadFactory
{
	public final ThreadFactory defaultFactory;
	public final String namePrefix;
	public final ErrorLogger logger;
	public final boolean daemon;
	/**
	 * Starts at 0, and getAndIncrement keeps names unique even when newThread is called
	 * concurrently: the first thread gets 0, the next 1.
	 */
	public final AtomicInteger threadNumber = new AtomicInteger();

	public NamedThreadFactory(ObjectPool defaultFactory, String namePrefix, boolean daemon)
	{
		this.defaultFactory = defaultFactory;
		this.namePrefix = namePrefix;
		this.logger = ErrorLogger.INSTANCE;
		this.daemon = daemon;
	}

	@Override
	public final Thread newThread(Runnable runnable)
	{
		runnable = new WrappedRunnable(this, runnable, 8, false);

		Thread thread = defaultFactory.newThread(runnable);
		thread.setName(new StringBuilder(NPStringFog.decode(""))
		.append(namePrefix)
        .append(NPStringFog.decode(""))
        .append(threadNumber.getAndIncrement())
		.toString());

		return thread;
	}
}
