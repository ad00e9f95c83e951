/*
 * Holds a playlist URL and the loader that fetches it.
 */
package playlist;

import android.net.Uri;

import java.util.function.Consumer;

public class PlaylistEntry
{
	public final Uri url;
	public final Consumer<Uri> loader;
	public boolean loadPending;

	public PlaylistEntry(Uri url, Consumer<Uri> loader)
	{
		this.url = url;
		this.loader = loader;
	}

	public void loadNow(Uri uri)
	{
		loader.accept(uri);
	}

	public void refresh(boolean force)
	{
		// Loads the stored URL unless a load is pending; force loads it anyway.
		if (force || !loadPending) loadNow(url);
	}
}
