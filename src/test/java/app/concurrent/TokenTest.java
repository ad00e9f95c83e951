/*
 * Exercises Token under Robolectric so that android.util.Log calls land in ShadowLog.
 * reportFailure logs a message under the token's name, and readFrom builds a token from a
 * ByteSource or returns null. An instance joins values with its text, tests a range of a character
 * sequence with handleEmoji, and renders as a string. Each test builds its own tokens, so no state
 * carries between them.
 */
package app.concurrent;

import static org.junit.Assert.*;

import androidx.emoji2.text.TypefaceEmojiRasterizer;
import bytes.ByteSource;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TokenTest {
    @Test
    public void logsUnderItsTag() {
        Token.reportFailure(new Token("cast", 5, false), "uri x");
        assertEquals("uri x", ShadowLog.getLogsForTag("cast").get(0).msg);
        // A null message is not accepted: reportFailure throws NullPointerException instead of
        // logging.
        assertThrows(NullPointerException.class, () -> Token.reportFailure(new Token("cast", 5, false), null));
    }

    @Test
    public void readsTheCodecLevel() {
        assertEquals("83", Token.readFrom(new ByteSource(new byte[]{0, 0, 16, 24})).text);
        assertEquals("411", Token.readFrom(new ByteSource(new byte[]{0, 0, 8, 88})).text);
        // This input gives no token at all, so readFrom returns null rather than a token with some
        // text.
        assertNull(Token.readFrom(new ByteSource(new byte[]{0, 0, 2, 0})));
    }

    @Test
    public void joinsAndMatchesItsText() {
        Token token = new Token(",", 1);
        assertEquals("a,1,b", token.joinToString(List.of("a", 1, "b")));
        TypefaceEmojiRasterizer metadata = new TypefaceEmojiRasterizer();
        metadata.cache = 9;
        // For the range 1 to 2, which covers the comma, handleEmoji returns false and overwrites
        // metadata.cache, so 9 becomes 5.
        assertFalse(token.handleEmoji("a,b", 1, 2, metadata));
        assertEquals(5, metadata.cache);
        // For the range 0 to 1, which holds "a", it returns true.
        assertTrue(token.handleEmoji("a,b", 0, 1, metadata));
        assertEquals(">", new Token("", 0).toString());
    }
}
