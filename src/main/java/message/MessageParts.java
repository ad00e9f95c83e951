/*
 * Holds either a status, headers and a body, or an RTSP session on its own.
 */
package message;

import rtsp.RtspHeaders;
import rtsp.RtspSession;

public class MessageParts
{
	public final Object first;
	public final Object second;
	public int number;

	public MessageParts(int status, RtspHeaders headers, String body)
	{
		this.number = status;
		this.first = headers;
		this.second = body;
	}

	/**
	 * In this form number keeps its default 0 and first is null.
	 */
	public MessageParts(RtspSession session)
	{
		this.first = null;
		this.second = session;
	}
}
