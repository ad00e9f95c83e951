/*
 * Static argument and state guards. Each throws the matching standard exception, with a message
 * where one is given, when its condition fails, and otherwise returns the checked value if there
 * is one. The class also holds a themed color lookup, an error log helper and null-safe equality.
 */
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

	public static void checkArgument(String message, boolean expression)
	{
		if (!expression) throw new IllegalArgumentException(message);
	}

	public static int checkNonNegative(int value)
	{
		if (value < 0) throw new IllegalArgumentException();
		return value;
	}

	public static android.content.res.ColorStateList resolveColor(android.content.Context context, android.content.res.TypedArray a, int index)
	{
		// When the attribute holds a resource id, the context resolves the color state list; when
		// there is no id, or that lookup yields null, the typed array's own value is used.
		int id = a.getResourceId(index, 0);
		android.content.res.ColorStateList color = id != 0 ? context.getColorStateList(id) : null;
		return color != null ? color : a.getColorStateList(index);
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

	public static void checkNotNullParameter(Object value, String name)
	{
		if (value == null) throw new NullPointerException(name);
	}

	public static void checkNotNullExpressionValue(Object value, String name)
	{
		if (value == null) throw new NullPointerException(name);
	}

	public static void checkEntryNotNull(Object key, Object value)
	{
		// The message names the missing side: key "k" with a null value gives "null value in
		// entry: k=null".
		if (key == null) throw new NullPointerException("null key in entry: null=" + value);
		if (value == null) throw new NullPointerException("null value in entry: " + key + "=null");
	}

	/**
	 * Null-safe: two nulls are equal, and a null first argument never reaches equals.
	 */
	public static boolean areEqual(Object a, Object b)
	{
		return a == null ? b == null : a.equals(b);
	}
}
