/*
 * Abstract parser that returns a list of strings and carries a DrawTimer field subclasses can
 * read.
 */
package danmakuparse;

import java.util.List;

import danmakutime.DrawTimer;

public abstract class BaseParser
{
	public DrawTimer timer;

	public abstract List<String> parse();
}
