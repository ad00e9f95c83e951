/*
 * Queues tasks in arrival order and hands them to the wrapped executor one at a time; scheduleNext
 * submits the head of the queue and records it as active.
 */
package executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.dispatch.TaskRunner;

public class QueueRunner implements Executor
{
	public final Executor executor;
	private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
	private Runnable active;

	public QueueRunner(Executor executor)
	{
		this.executor = executor;
	}

	@Override
	public synchronized void execute(Runnable runnable)
	{
		// Each task is wrapped in a TaskRunner of kind 19 that also holds this runner.
		tasks.add(new TaskRunner(this, runnable, 19));
		// Starts the chain only when nothing is active; otherwise the task waits in the queue for
		// a later scheduleNext.
		if (active == null) scheduleNext();
	}

	public synchronized void scheduleNext()
	{
		// An empty queue leaves active null, so the next execute restarts the chain.
		if ((active = tasks.poll()) != null) executor.execute(active);
	}
}
