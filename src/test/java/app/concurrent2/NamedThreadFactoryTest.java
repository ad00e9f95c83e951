/*
 * Checks that NamedThreadFactory names its threads with the given prefix plus a counter that
 * starts at 0. It also checks that a task throwing inside a created thread never reaches that
 * thread's uncaught-exception handler.
 */
package app.concurrent2;

import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NamedThreadFactoryTest {
    @Test
    public void numberedThreadsTrapErrors() throws Exception {
        NamedThreadFactory factory = new NamedThreadFactory(new ObjectPool(), "source", false);
        AtomicBoolean ran = new AtomicBoolean();
        Thread first = factory.newThread(() -> ran.set(true));
        Thread second = factory.newThread(() -> { throw new IllegalStateException("boom"); });
        assertEquals("source0", first.getName());
        assertEquals("source1", second.getName());
        AtomicBoolean uncaught = new AtomicBoolean();
        // The handler is installed after creation, so the flag would become true if the exception
        // escaped the task; the assertion below shows that it does not.
        second.setUncaughtExceptionHandler((t, e) -> uncaught.set(true));
        first.start();
        second.start();
        first.join();
        second.join();
        assertTrue(ran.get());
        assertFalse(uncaught.get());
    }
}
