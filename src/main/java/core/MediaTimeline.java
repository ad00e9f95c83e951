/*
 * Maps period ids to long positions. getPeriodByUid fills the caller's PeriodInfo and returns it,
 * and an unknown uid makes the null unboxing throw NullPointerException.
 */
package core;

import java.util.Map;

public class MediaTimeline
{
	public final Map<Object, Long> periods;

	public MediaTimeline(Map<Object, Long> periods)
	{
		this.periods = periods;
	}

	public boolean isEmpty()
	{
		return periods.isEmpty();
	}

	public PeriodInfo getPeriodByUid(Object uid, PeriodInfo out)
	{
		out.positionInWindowUs = periods.get(uid);
		return out;
	}
}
