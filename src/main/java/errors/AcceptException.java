/*
 * IOException that wraps a cause and adds nothing else.
 */
package errors;

import java.io.IOException;

public class AcceptException extends IOException
{
	public AcceptException(Throwable cause)
	{
		super(cause);
	}
}
