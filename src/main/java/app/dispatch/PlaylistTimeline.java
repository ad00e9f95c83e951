/*
 * Combines several timelines by copying their periods into one map, in argument order. For a key
 * found in more than one timeline, the later timeline's period wins.
 */
package app.dispatch;

import java.util.HashMap;

import core.MediaTimeline;

public class PlaylistTimeline extends MediaTimeline
{
	public final MediaTimeline[] timelines;

	public PlaylistTimeline(MediaTimeline... timelines)
	{
		super(new HashMap<>());
		this.timelines = timelines;
		for (MediaTimeline timeline : timelines) periods.putAll(timeline.periods);
	}
}
