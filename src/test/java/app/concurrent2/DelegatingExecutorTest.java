/*
 * Checks that DelegatingExecutor forwards each ExecutorService call to the ThreadPoolExecutor it
 * wraps: submit, invokeAll, invokeAny and the shutdown lifecycle. A pool of one thread with an
 * unbounded queue runs the tasks one at a time.
 */
package app.concurrent2;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DelegatingExecutorTest {
    @Test
    public void forwardsToWrappedPool() throws Exception {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        DelegatingExecutor executor = new DelegatingExecutor(pool);
        assertEquals(42, executor.submit((Callable<Integer>) () -> 42).get());
        Callable<Integer> one = () -> 1, two = () -> 2;
        // invokeAll returns its futures in the order of the given list, so index 1 holds the
        // result of two.
        assertEquals(2, ((Future<?>) executor.invokeAll(Arrays.asList(one, two)).get(1)).get());
        assertEquals(1, executor.invokeAny(Arrays.asList(one)));
        assertEquals("r", executor.submit(() -> {}, "r").get());
        executor.shutdown();
        // Shutting down the wrapper shuts down the pool, and the wrapper then reports the pool's
        // state.
        assertTrue(pool.isShutdown() && executor.isShutdown());
        assertTrue(executor.awaitTermination(1, TimeUnit.SECONDS));
        assertTrue(executor.isTerminated());
    }
}
