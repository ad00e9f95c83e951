/*
 * Runnable that sets its DrawLoop's ready flag and then calls the loop's callback if one is set.
 */
package danmakutask;

import danmakudraw.DrawLoop;

public class PrepareTask implements Runnable
{
	public final int kind;
	public final DrawLoop loop;

	public PrepareTask(int kind, DrawLoop loop)
	{
		this.kind = kind;
		this.loop = loop;
	}

	@Override
	public void run()
	{
		loop.ready = true;
		if (loop.callback != null) loop.callback.prepared();
	}
}
