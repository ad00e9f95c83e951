/*
 * Joins list items with the separator between them, using each item's string form; an empty list
 * gives an empty string.
 */
package text;

import java.util.List;

public class TextJoiner
{
	public final String separator;

	public TextJoiner(String separator, int kind)
	{
		this.separator = separator;
	}

	public String join(List parts)
	{
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < parts.size(); i++) builder.append(i == 0 ? "" : separator).append(parts.get(i));
		return builder.toString();
	}
}
