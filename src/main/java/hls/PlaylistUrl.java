/*
 * Wraps one playlist Uri, fixed at construction.
 */
package hls;

import android.net.Uri;

public class PlaylistUrl
{
	public final Uri uri;

	public PlaylistUrl(Uri uri)
	{
		this.uri = uri;
	}
}
