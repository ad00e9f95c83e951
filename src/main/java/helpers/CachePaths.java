/*
 * Names a file after the index inside the app cache directory, so 3 gives a file named 3.
 */
package helpers;

import com.fongmi.android.tv.App;

import java.io.File;

public final class CachePaths
{
	public static File cacheFile(int index)
	{
		return new File(App.instance.getCacheDir(), String.valueOf(index));
	}
}
