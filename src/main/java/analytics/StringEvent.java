/*
 * Immutable event that pairs a timestamp with a string value and an integer kind.
 */
package analytics;

public class StringEvent
{
	public final EventStamp stamp;
	public final String value;
	public final int kind;

	public StringEvent(EventStamp stamp, String value, int kind)
	{
		this.stamp = stamp;
		this.value = value;
		this.kind = kind;
	}
}
