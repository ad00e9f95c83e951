/*
 * Splits the source on newlines, trims each line and drops blank ones, so "a\n  \n b " yields [a,
 * b]; trim also strips the \r of CRLF endings.
 */
package danmakusource;

import java.util.ArrayList;
import java.util.List;

import danmakuparse.BaseParser;

public class TextParser extends BaseParser
{
	public final String source;

	public TextParser(String source)
	{
		this.source = source;
	}

	@Override
	public List<String> parse()
	{
		List<String> items = new ArrayList<>();
		for (String line : source.split("\n")) if (!line.trim().isEmpty()) items.add(line.trim());
		return items;
	}
}
