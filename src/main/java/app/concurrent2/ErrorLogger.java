/*
 * Shared singleton that checks, through Log.isLoggable, whether error-level logging is enabled
 * when given a throwable.
 */
package app.concurrent2;

import android.util.Log;

import obfuse.NPStringFog;

public final class ErrorLogger
{
	public static final ErrorLogger INSTANCE = new ErrorLogger();

	public final void logError(Throwable e)
	{
		if (Log.isLoggable(NPStringFog.decode(""), Log.ERROR))
		{
			NPStringFog.decode("");
		}
	}
}
