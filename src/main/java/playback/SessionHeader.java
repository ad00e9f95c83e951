/*
 * Immutable pair of a session id and a timeout in milliseconds.
 */
package playback;

public class SessionHeader
{
	public final String sessionId;
	public final long timeoutMs;

	public SessionHeader(String sessionId, long timeoutMs)
	{
		this.sessionId = sessionId;
		this.timeoutMs = timeoutMs;
	}
}
