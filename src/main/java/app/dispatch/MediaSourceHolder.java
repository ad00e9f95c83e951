/*
 * Mutable holder for a single media timeline.
 */
package app.dispatch;

import core.MediaTimeline;

public class MediaSourceHolder
{
	public MediaTimeline timeline;
}
