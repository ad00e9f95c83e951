/*
 * Holds the server socket in a volatile field, so other threads see updates.
 */
package base;

import java.net.ServerSocket;

public class ConnectorBase
{
	public volatile ServerSocket endpoint;
}
