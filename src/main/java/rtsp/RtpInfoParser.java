/*
 * Parses a comma-separated RTP-Info value into a list of track uris, taking the url attribute of
 * each entry and resolving relative uris against base.
 */
package rtsp;

import android.net.Uri;

import collect.FixedList;
import collect.FixedListBuilder;
import core.ParseFailure;

public final class RtpInfoParser
{
	public static FixedList parse(Uri base, String text) throws ParseFailure
	{
		FixedListBuilder builder = new FixedListBuilder();
		for (String entry : text.split(","))
		{
			Uri uri = null;
			for (String attribute : entry.split(";"))
			{
				int eq = attribute.indexOf('=');
				if (eq > 0 && attribute.substring(0, eq).trim().equals("url")) uri = Uri.parse(attribute.substring(eq + 1).trim());
			}
			// An entry with no url attribute stops the whole parse with a malformed failure.
			if (uri == null) throw ParseFailure.malformed(entry, null);
			builder.add(uri.isAbsolute() ? uri : base.buildUpon().appendEncodedPath(uri.toString()).build());
		}
		return builder.build();
	}
}
