/*
 * Checks the Challenge helpers for equality, hashing and text on a Basic challenge with one realm
 * parameter.
 */
package okhttp3.internal;
import static org.junit.Assert.*;
import java.util.Map;
import okhttp3.Challenge;
import org.junit.Test;

public class _ChallengeCommonKtTest {
	@Test
	public void equalityHashAndText() {
		Challenge c = new Challenge("Basic", Map.of("realm", "r"));
		// A challenge built from the realm string equals the one built from the map.
		assertTrue(_ChallengeCommonKt.commonEquals(c, new Challenge("Basic", "r")));
		assertFalse(_ChallengeCommonKt.commonEquals(c, new Challenge("Digest", "r")));
		assertEquals((899 + "Basic".hashCode()) * 31 + c.authParams().hashCode(), _ChallengeCommonKt.commonHashCode(c));
		assertEquals("Basic{realm=r}", _ChallengeCommonKt.commonToString(c));
	}
}
