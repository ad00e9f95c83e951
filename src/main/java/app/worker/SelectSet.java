/*
 * Owns one NIO Selector that watches server channels for incoming connections and passes each
 * accepted socket to the manager's handler, which runs on the selecting thread.
 */
package app.worker;

import java.io.IOException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;

public class SelectSet
{
	public final SelectorManager manager;
	public final Selector selector;

	public SelectSet(SelectorManager manager) throws IOException
	{
		this.manager = manager;
		this.selector = Selector.open();
	}

	public void register(ServerSocketChannel server) throws IOException
	{
		// A Selector takes only non-blocking channels, so registration fails without this step.
		server.configureBlocking(false);
		server.register(selector, SelectionKey.OP_ACCEPT);
	}

	public void doSelect() throws IOException
	{
		// Returns after at most 50 ms, even when nothing is ready.
		selector.select(50);
		for (SelectionKey key : selector.selectedKeys())
		{
			if (key.isValid() && key.isAcceptable())
			{
				SocketChannel channel = ((ServerSocketChannel) key.channel()).accept();
				// accept can return null when no connection is pending.
				if (channel != null) manager.handler.accept(channel);
			}
		}
		// The selector never removes handled keys by itself; clearing them stops the same keys
		// from being handled again on the next select.
		selector.selectedKeys().clear();
	}
}
