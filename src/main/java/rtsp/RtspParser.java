/*
 * Static helpers for RTSP/1.0 text: regexes for status and request lines, conversion between
 * method names and int codes, parsers for method lists, Session values and authentication headers,
 * and handling of uri user info.
 */
package rtsp;

import android.net.Uri;

import java.util.regex.Pattern;

import collect.FixedList;
import collect.FixedListBuilder;
import core.ParseFailure;
import playback.SessionHeader;

public final class RtspParser
{
	public static final Pattern STATUS_LINE = Pattern.compile("RTSP/1\\.0 (\\d{3}) (.+)");
	public static final Pattern REQUEST_LINE = Pattern.compile("([A-Z_]+) (.+) RTSP/1\\.0");
	public static final String CRLF = "\r\n";
	/**
	 * Index 0 is a blank placeholder, so valid method codes run from 1 (ANNOUNCE) to 12
	 * (TEARDOWN).
	 */
	private static final String[] METHODS = {"", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

	public static final class AuthInfo
	{
		public final int scheme;
		public final String params;

		AuthInfo(int scheme, String params)
		{
			this.scheme = scheme;
			this.params = params;
		}
	}

	public static String methodName(int method)
	{
		return METHODS[method];
	}

	public static int parseMethod(String name)
	{
		// Starts at 1 so the blank slot never matches; matching is case-sensitive, and an unknown
		// name throws.
		for (int i = 1; i < METHODS.length; i++) if (METHODS[i].equals(name)) return i;
		throw new IllegalArgumentException(name);
	}

	public static FixedList parsePublicMethods(String text)
	{
		FixedListBuilder builder = new FixedListBuilder();
		// Null text gives an empty list; "OPTIONS, PLAY" yields the codes 4 and 6.
		if (text != null) for (String name : text.split(",\\s?")) builder.add(parseMethod(name.trim()));
		return builder.build();
	}

	public static SessionHeader parseSessionHeader(String text) throws ParseFailure
	{
		String[] parts = text.split(";");
		long timeoutMs = 60000;
		try
		{
			// Reads the text after the '=' in the second part as seconds, so "abc;timeout=30"
			// gives id abc and 30000 ms; with no second part the timeout stays 60000 ms.
			if (parts.length > 1) timeoutMs = Integer.parseInt(parts[1].substring(parts[1].indexOf('=') + 1).trim()) * 1000L;
		}
		catch (NumberFormatException e)
		{
			throw ParseFailure.malformed(text, e);
		}
		return new SessionHeader(parts[0].trim(), timeoutMs);
	}

	public static Uri stripUserInfo(Uri uri)
	{
		String info = uri.getEncodedUserInfo();
		if (info == null) return uri;
		// Drops the user info and its '@' from the authority, so "user:pw@host:554" becomes
		// "host:554".
		return uri.buildUpon().encodedAuthority(uri.getEncodedAuthority().substring(info.length() + 1)).build();
	}

	public static String userInfo(Uri uri)
	{
		return uri.getUserInfo();
	}

	public static AuthInfo parseAuth(String text) throws ParseFailure
	{
		int space = text.indexOf(' ');
		String scheme = space < 0 ? text : text.substring(0, space);
		// Digest text with no space passes the whole text as params, because space + 1 is 0; Basic
		// uses an empty string in that case.
		if (scheme.equalsIgnoreCase("Digest")) return new AuthInfo(2, text.substring(space + 1));
		if (scheme.equalsIgnoreCase("Basic")) return new AuthInfo(1, space < 0 ? "" : text.substring(space + 1));
		throw ParseFailure.malformed(text, null);
	}
}
