/*
 * Forwards RTSP responses to a MediaBridge built around an RtspSession owner, wrapping each
 * response first. Options and setup responses become an RtspMessage from the builder's owner,
 * while describe and play responses become a MediaBridge from another Relay's first and second
 * values.
 */
package bridge;

import app.media2.MediaBridge;
import rtsp.HeaderBuilder;
import rtsp.RtspMessage;
import rtsp.RtspSession;

public class Relay
{
	public final Object owner;
	public final Object first;
	public final Object second;
	private final MediaBridge listener;

	public Relay(Object owner)
	{
		// Single-owner form; first and second stay null.
		this(owner, null, null, 0);
	}

	public Relay(Object first, Object second)
	{
		// Two-value forms have no owner, so such a Relay serves only as a response carrier.
		this(null, first, second, 0);
	}

	public Relay(Object first, Object second, int kind)
	{
		this(null, first, second, kind);
	}

	private Relay(Object owner, Object first, Object second, int kind)
	{
		this.owner = owner;
		this.first = first;
		this.second = second;
		// The listener exists only when owner is an RtspSession; the response methods need a Relay
		// built that way.
		this.listener = owner instanceof RtspSession ? new MediaBridge((RtspSession) owner) : null;
	}

	public void onOptionsResponse(HeaderBuilder response)
	{
		listener.onOptionsResponse(new RtspMessage(response.owner));
	}

	public void onDescribeResponse(Relay response)
	{
		listener.onDescribeResponse(new MediaBridge(response.first, response.second, 27));
	}

	public void onSetupResponse(HeaderBuilder response)
	{
		listener.onSetupResponse(new RtspMessage(response.owner));
	}

	public void onPlayResponse(Relay response)
	{
		listener.onPlayResponse(new MediaBridge(response.first, response.second, 29));
	}

	public void onPauseResponse()
	{
		listener.onPauseResponse();
	}
}
