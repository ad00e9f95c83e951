/*
 * Immutable wrapper for a millisecond time value, such as the clock reading EventCollector takes.
 */
package analytics;

public class EventStamp
{
	public final long realtimeMs;

	public EventStamp(long realtimeMs)
	{
		this.realtimeMs = realtimeMs;
	}
}
