/*
 * Immutable snapshot of playback: the timeline, the current period, the requested content position
 * and the actual position.
 */
package app.dispatch;

import core.MediaTimeline;
import source.PeriodKey;

public class PlaybackState
{
	public final MediaTimeline timeline;
	public final PeriodKey periodId;
	public final long requestedContentPositionUs;
	public final long positionUs;

	public PlaybackState(MediaTimeline timeline, PeriodKey periodId, long requestedContentPositionUs, long positionUs)
	{
		this.timeline = timeline;
		this.periodId = periodId;
		this.requestedContentPositionUs = requestedContentPositionUs;
		this.positionUs = positionUs;
	}
}
