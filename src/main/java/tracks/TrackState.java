/*
 * Holds the latest track collection, which each update replaces.
 */
package tracks;

import collect.FixedCollection;

public class TrackState
{
	public FixedCollection tracks;

	public void update(FixedCollection tracks)
	{
		this.tracks = tracks;
	}
}
