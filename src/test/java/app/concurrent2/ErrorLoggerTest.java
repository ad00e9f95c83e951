/*
 * Verifies that ErrorLogger.INSTANCE.logError writes no Android log entry.
 */
package app.concurrent2;
import static org.junit.Assert.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ErrorLoggerTest {
	@Test
	public void writesNothing() {
		// Entries left by earlier tests would make the emptiness check fail.
		ShadowLog.clear();
		ErrorLogger.INSTANCE.logError(new RuntimeException("x"));
		assertTrue(ShadowLog.getLogs().isEmpty());
	}
}
