/*
 * Checks that the queue's class fails static initialization on first use, and that the JVM then
 * refuses later constructions with NoClassDefFoundError.
 */
package app.concurrent;

import static org.junit.Assert.*;

import org.junit.Test;

public class ConcurrentResizableQueueTest {
    @Test
    public void blankUpdaterNamesStopClassInit() {
        try {
            new ConcurrentResizableQueue(8, true);
            fail();
        } catch (ExceptionInInitializerError e) {
            assertTrue(e.getCause() instanceof RuntimeException);
        }
        assertThrows(NoClassDefFoundError.class, () -> new ConcurrentResizableQueue(8, true));
    }
}
