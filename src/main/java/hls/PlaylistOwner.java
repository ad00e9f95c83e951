/*
 * Owns one tracker that maps each playlist URI to a single entry in a HashMap.
 */
package hls;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import playlist.PlaylistEntry;

public class PlaylistOwner
{
	public static class Tracker
	{
		public final Map<Uri, PlaylistEntry> bundles = new HashMap<>();
	}

	public final Tracker tracker = new Tracker();
}
