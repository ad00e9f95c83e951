/*
 * IOException built from either a message or a cause.
 */
package errors;

import java.io.IOException;

public class StreamException extends IOException
{
	public StreamException(String message)
	{
		super(message);
	}

	public StreamException(Throwable cause)
	{
		super(cause);
	}
}
