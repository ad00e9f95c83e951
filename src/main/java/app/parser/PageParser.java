/*
 * Pulls structured data out of page text: regular expressions locate a JSON fragment, Gson parses
 * it, and the resulting objects are searched for a stream source or a named value.
 * resolveStreamUrl reads the source from the object when present, otherwise fetches a page by id
 * through the client and scans it with videoPattern, then sourcePattern.
 */
package app.parser;

import android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2;

import app.http.HttpClient;
import app.http.HttpFetcher;
import app.parser.ParseException;
import app.view.util.ViewStateHelper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import obfuse.NPStringFog;

public final class PageParser implements PageSource
{
	public static final List<Pattern> wrapperPatterns = Arrays.asList(
		Pattern.compile(NPStringFog.decode("")),
		Pattern.compile(NPStringFog.decode("")),
		Pattern.compile(NPStringFog.decode(""))
	);

	public static final List<Pattern> jsonPatterns = Arrays.asList(
		Pattern.compile(NPStringFog.decode("")),
		Pattern.compile(NPStringFog.decode(""))
	);

	static
	{
		// Compiled but never kept
		Pattern.compile(NPStringFog.decode(""));
	}

	public static final Pattern videoPattern = Pattern
	.compile(NPStringFog.decode(""));
	public static final Pattern sourcePattern = Pattern
	.compile(NPStringFog.decode(""));
	public final HttpClient client;

	public PageParser(HttpFetcher client)
	{
		this.client = client;
	}

	public final JsonObject extractJson(String input) throws ParseException
	{
		String value = null;

		// The last pattern that matches wins
		for (Pattern pattern: jsonPatterns)
		{
			Matcher matcher = pattern.matcher(input);

			if (matcher.find())
			{
				// Group 1 of each pattern must capture the JSON text.
				value = matcher.group(1);
			}
		}

		if (value == null)
		{
			throw new ParseException(NPStringFog.decode(""));
		}

		try
		{
			// A capture that parses as an array or primitive fails getAsJsonObject and surfaces as
			// the same ParseException as malformed text.
			return JsonParser.parseString(value).getAsJsonObject();
		}
		catch (Exception exception)
		{
			throw new ParseException(NPStringFog.decode(""));
		}
	}

	public final JsonObject findJsonWrapper(String body) throws ParseException
	{
		String value = null;

		for (Pattern pattern: wrapperPatterns)
		{
			Matcher matcher = pattern.matcher(body);

			if (matcher.find())
			{
				value = matcher.group(1);
				// Unlike extractJson, the first matching wrapper pattern is used and later ones
				// are not tried.
				break;
			}
		}

		if (value == null)
		{
			throw new ParseException(NPStringFog.decode(""));
		}

		try
		{
			JsonObject integers = JsonParser.parseString(value).getAsJsonObject();

			// An object already holding the marker key is returned as is; otherwise it is nested
			// two levels deep under fixed keys, so callers see one shape either way.
			if (integers.has(NPStringFog.decode("")))
			{
				return integers;
			}

			// Wrap the parsed object so it has the expected outer keys
			JsonObject root = new JsonObject();
			JsonObject numbers = new JsonObject();

			numbers.add(NPStringFog.decode(""), integers);
			root.add(NPStringFog.decode(""), numbers);
			return root;
		}
		catch (Exception exception)
		{
			throw new ParseException(NPStringFog.decode(""));
		}
	}

	public final String resolveStreamUrl(JsonObject root, String id) throws ParseException
	{
		String source = null;

		if (root.has(NPStringFog.decode("")))
		{
			source = root.getAsJsonObject(NPStringFog.decode("")).get(NPStringFog.decode("")).getAsString();
		}
		else
		{
			oOoOo0o0OoO0Oo0o_2 request = new oOoOo0o0OoO0Oo0o_2(ViewStateHelper.concatTwo(NPStringFog.decode(""), id), null);
			// The cast always holds because the constructor only accepts an HttpFetcher; the
			// result is taken to be the page body as a String.
			String body = (String) ((HttpFetcher) client).execute(request).getResult();
			Matcher matcher = videoPattern.matcher(body);

			if (matcher.find())
			{
				source = matcher.group(1).replace("", NPStringFog.decode(""));
			}
			else
			{
				matcher = sourcePattern.matcher(body);

				if (matcher.find())
				{
					source = matcher.group(1).replace("", NPStringFog.decode(""));
				}
			}
		}

		// Null here only when neither pattern matched the fetched body.
		if (source == null)
		{
			throw new ParseException(NPStringFog.decode(""));
		}

		return NPStringFog.decode("").concat(source);
	}

	public final String findMatchingValue(JsonObject response) {
		JsonArray groups = response.getAsJsonArray(NPStringFog.decode(""));
		// A missing top-level array yields the fallback string instead of an exception; each group
		// is expected to hold the entries array and each entry a name field.
		if (groups == null) return NPStringFog.decode("");

		for (int i = 0; i < groups.size(); i++) {

			JsonObject group = groups.get(i).getAsJsonObject();
			JsonArray entries = group.getAsJsonArray(NPStringFog.decode(""));

			for (int j = 0; j < entries.size(); j++) {

				JsonObject entry = entries.get(j).getAsJsonObject();
				String name = entry.get(NPStringFog.decode("")).getAsString();

				// Returns on the first match, scanning groups in order and entries within each
				// group, so later duplicates are ignored.
				if (name.equals(NPStringFog.decode(""))){
					String value = entry.get(NPStringFog.decode("")).getAsString();
					return value;
				}
			}
		}

		return NPStringFog.decode("");
	}
}
