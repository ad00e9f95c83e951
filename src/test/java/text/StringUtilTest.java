/*
 * Checks StringUtil's URL resolution, joining, pooled builders, blank test and whitespace
 * collapsing.
 */
package text;

import static org.junit.Assert.*;
import java.net.URL;
import java.util.*;
import org.junit.Test;

public class StringUtilTest {
	@Test
	public void resolvesAgainstTheBasePath() throws Exception {
		// blank patterns: base path prefixed, ref joined without '#'
		assertEquals("http://h:8/a/bctop", StringUtil.resolveUrl("c#top", new URL("http://h:8/a/b")).toString());
	}
	@Test
	public void joinsThroughThePool() {
		assertEquals("a,b,c", StringUtil.join(",", new ArrayList(List.of("a", "b", "c"))));
		StringBuilder sb = StringUtil.obtainBuilder().append("x");
		// Releasing returns the text and puts the builder back, so the next obtain hands out the
		// same object, emptied.
		assertEquals("x", StringUtil.releaseBuilder(sb));
		assertSame(sb, StringUtil.obtainBuilder());
		assertEquals(0, sb.length());
	}
	@Test
	public void blankAndCollapse() {
		assertTrue(StringUtil.isBlank(null) && StringUtil.isBlank(" \t\n") && !StringUtil.isBlank(" x"));
		StringBuilder sb = new StringBuilder();
		// The space, newline and no-break space between a and b become one space; the zero-width
		// space and soft hyphen vanish, joining b and c.
		StringUtil.appendCollapsedWhitespace(sb, "  a \n\u00A0b\u200B\u00ADc ", true);
		StringUtil.appendCollapsedWhitespace(sb, "  d", false);
		assertEquals("a bc  d", sb.toString());
	}
}
