/*
 * Collects ordered name and value header pairs, trimming both, and freezes them into RtspHeaders
 * through build. The three-argument constructor seeds CSeq and User-Agent, and adds Session only
 * when a session id is given; addAll splits raw lines at their first colon.
 */
package rtsp;

import java.util.ArrayList;
import java.util.List;

public class HeaderBuilder
{
	public final int kind;
	public final Object owner;
	public final List<String[]> headers = new ArrayList<>();

	public HeaderBuilder(int kind)
	{
		this(kind, null);
	}

	public HeaderBuilder(Object owner)
	{
		this(-1, owner);
	}

	public HeaderBuilder(int kind, Object owner)
	{
		this.kind = kind;
		this.owner = owner;
	}

	public HeaderBuilder(String userAgent, String sessionId, int cseq)
	{
		this(0, null);
		add("CSeq", String.valueOf(cseq));
		add("User-Agent", userAgent);
		if (sessionId != null) add("Session", sessionId);
	}

	public HeaderBuilder add(String name, String value)
	{
		headers.add(new String[]{name.trim(), value.trim()});
		return this;
	}

	public HeaderBuilder addAll(List lines)
	{
		for (Object line : lines)
		{
			String text = (String) line;
			int colon = text.indexOf(':');
			// A line without a colon is skipped; "Session: 1234" gives the name Session and the
			// value 1234.
			if (colon >= 0) add(text.substring(0, colon), text.substring(colon + 1));
		}
		return this;
	}

	public RtspHeaders build()
	{
		return new RtspHeaders(this);
	}
}
