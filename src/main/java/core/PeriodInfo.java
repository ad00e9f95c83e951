/*
 * Mutable out-parameter that MediaTimeline.getPeriodByUid fills with a position.
 */
package core;

public class PeriodInfo
{
	public long positionInWindowUs;
}
