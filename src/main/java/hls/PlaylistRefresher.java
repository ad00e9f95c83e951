/*
 * Builds a HeaderBuilder from the playlist owner at construction.
 */
package hls;

import rtsp.HeaderBuilder;

public class PlaylistRefresher
{
	public final HeaderBuilder holder;

	public PlaylistRefresher(PlaylistOwner owner)
	{
		this.holder = new HeaderBuilder(owner);
	}
}
