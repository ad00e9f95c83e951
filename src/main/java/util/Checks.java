package util;

import android.util.Log;

public final class Checks
{
	public static void checkState(boolean expression)
	{
		if (!expression) throw new IllegalStateException();
	}

	public static void checkArgument(boolean expression)
	{
		if (!expression) throw new IllegalArgumentException();
	}

	public static <T> T checkNotNull(T reference)
	{
		if (reference == null) throw new NullPointerException();
		return reference;
	}

	public static <T> T checkNotNull(T reference, String message)
	{
		if (reference == null) throw new NullPointerException(message);
		return reference;
	}

	public static void logError(String tag, String message, Throwable t)
	{
		Log.e(tag, message, t);
	}
}
