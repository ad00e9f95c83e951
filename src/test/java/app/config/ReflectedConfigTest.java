/*
 * Checks that ReflectedConfig.reflectedInt is null once the class has loaded.
 */
package app.config;
import static org.junit.Assert.*;
import org.junit.Test;

public class ReflectedConfigTest {
	@Test
	public void blankClassNameGivesNull() {
		assertNull(ReflectedConfig.reflectedInt);
	}
}
