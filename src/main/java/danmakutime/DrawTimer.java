/*
 * Mutable holder for one long value, currMillisecond.
 */
package danmakutime;

public class DrawTimer
{
	public long currMillisecond;
}
