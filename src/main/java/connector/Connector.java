/*
 * Loopback server connector. open binds a ServerSocket to an ephemeral port with a backlog of 50.
 * Each accept call blocks for one client and hands it to the handler on the calling thread, and
 * close releases the socket. accept needs open first; before open or after close it throws
 * InterruptedException.
 */
package connector;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.Consumer;

import base.ConnectorBase;
import errors.AcceptException;
import logging.DefaultLogger;

public class Connector extends ConnectorBase
{
	public static final Object LOG = new DefaultLogger("");
	public Thread[] acceptorThreads;
	public final Consumer<Socket> handler;
	public volatile boolean running;

	public Connector(int acceptors, Consumer<Socket> handler)
	{
		// Only sizes the thread array; no thread is created or started here.
		this.acceptorThreads = new Thread[acceptors];
		this.handler = handler;
	}

	public void open() throws IOException
	{
		endpoint = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		running = true;
	}

	public void close() throws IOException
	{
		running = false;
		// Copying to a local and nulling the field first means any accept that reads endpoint
		// after this point sees null and throws InterruptedException.
		ServerSocket socket = endpoint;
		endpoint = null;
		if (socket != null) socket.close();
	}

	public boolean isRunning()
	{
		return running;
	}

	public void accept() throws IOException, InterruptedException
	{
		ServerSocket socket = endpoint;
		if (socket == null) throw new InterruptedException();
		Socket client;
		try
		{
			client = socket.accept();
		}
		catch (IOException e)
		{
			// Accept failures are rethrown wrapped in AcceptException, including the
			// SocketException that closing the socket raises in a blocked accept.
			throw new AcceptException(e);
		}
		handler.accept(client);
	}
}
