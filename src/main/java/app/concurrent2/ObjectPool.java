/*
 * Thread factory whose threads lower their own priority to background level before running the
 * task.
 */
package app.concurrent2;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class ObjectPool implements ThreadFactory
{
	@Override
	public Thread newThread(Runnable runnable)
	{
		return new Thread(() -> {
			Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
			runnable.run();
		});
	}
}
