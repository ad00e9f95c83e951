/*
 * Caches the SDK level and formats with the US locale, so the output does not depend on the device
 * locale.
 */
package util;

import android.os.Build;

import java.util.Locale;

public final class Platform
{
	public static final int SDK_INT = Build.VERSION.SDK_INT;

	public static String format(String format, Object[] args)
	{
		return String.format(Locale.US, format, args);
	}
}
