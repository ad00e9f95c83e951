/*
 * StreamException subtype that carries only a message.
 */
package rtsp;

import errors.StreamException;

public class TransportException extends StreamException
{
	public TransportException(String message)
	{
		super(message);
	}
}
