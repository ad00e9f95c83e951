/*
 * Adapts a java.util.logging logger to debug, ignore and warn calls, which map to FINE, FINEST and
 * WARNING.
 */
package logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DefaultLogger
{
	public final Logger logger;

	public DefaultLogger(String name)
	{
		this.logger = Logger.getLogger(name);
	}

	public void debug(String message, Object[] args)
	{
		logger.log(Level.FINE, message, args);
	}

	/**
	 * The throwable's toString becomes the message, and the throwable itself is attached so its
	 * stack trace is kept.
	 */
	public void ignore(Throwable t)
	{
		logger.log(Level.FINEST, t.toString(), t);
	}

	public void warn(Throwable t)
	{
		logger.log(Level.WARNING, t.toString(), t);
	}
}
