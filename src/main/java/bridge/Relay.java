package bridge;

import rtsp.HeaderBuilder;
import rtsp.RtspSession;
import playback.SessionHeader;

public class Relay
{
	public final Object owner;
	public final Object first;
	public final Object second;
	public Object last;

	public Relay(Object owner)
	{
		this(owner, null, null, 0);
	}

	public Relay(Object first, Object second)
	{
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
	}

	public void onOptionsResponse(HeaderBuilder response)
	{
		last = response;
		RtspSession session = (RtspSession) owner;
		if (((java.util.List) response.owner).contains(2)) RtspSession.sender(session).sendDescribeRequest(session.uri, session.sessionId);
	}

	public void onDescribeResponse(Relay response)
	{
		last = response;
	}

	public void onSetupResponse(HeaderBuilder response)
	{
		last = response;
		RtspSession session = (RtspSession) owner;
		session.sessionId = ((SessionHeader) response.owner).sessionId;
		session.state = 1;
	}

	public void onPlayResponse(Relay response)
	{
		last = response;
		((RtspSession) owner).state = 2;
	}

	public void onPauseResponse()
	{
		((RtspSession) owner).state = 1;
	}
}
