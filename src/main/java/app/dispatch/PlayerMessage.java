/*
 * Message for a target, with a type and payload. markAsProcessed wakes any thread waiting on this
 * object's monitor.
 */
package app.dispatch;

public class PlayerMessage
{
	public interface Target
	{
		void handleMessage(int type, Object payload) throws PlayerException;
	}

	public final Target target;
	public final int type;
	public final Object payload;
	public boolean processed;
	public boolean delivered;

	public PlayerMessage(Target target, int type, Object payload)
	{
		this.target = target;
		this.type = type;
		this.payload = payload;
	}

	public synchronized void markAsProcessed(boolean delivered)
	{
		// The OR keeps delivered true once any call has set it.
		this.delivered |= delivered;
		this.processed = true;
		notifyAll();
	}
}
