/*
 * Creates count SelectSets that share this manager and its connection handler, and exposes a
 * running flag.
 */
package app.worker;

import java.io.IOException;
import java.nio.channels.SocketChannel;
import java.util.function.Consumer;

import logging.DefaultLogger;

public class SelectorManager
{
	public static final Object LOG = new DefaultLogger("");
	public final Consumer<SocketChannel> handler;
	public SelectSet[] selectSets;
	/**
	 * volatile, so a change made on one thread is seen by the others without locking.
	 */
	public volatile boolean running = true;

	public SelectorManager(int count, Consumer<SocketChannel> handler) throws IOException
	{
		this.handler = handler;
		selectSets = new SelectSet[count];
		// A count of 0 gives no sets; an IOException from opening any selector aborts
		// construction.
		for (int i = 0; i < count; i++) selectSets[i] = new SelectSet(this);
	}

	public boolean isRunning()
	{
		return running;
	}
}
