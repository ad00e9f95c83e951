/*
 * Process-wide event bus: a single shared instance whose post hands each event to every subscriber
 * in list order.
 */
package events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventHub
{
	private static final EventHub instance = new EventHub();
	/**
	 * Copy-on-write lets subscribers change during post without error; a post delivers to the list
	 * as it stood when delivery began.
	 */
	public final List<Consumer<Object>> subscribers = new CopyOnWriteArrayList<>();

	public static EventHub get()
	{
		return instance;
	}

	public void post(Object event)
	{
		for (Consumer<Object> subscriber : subscribers) subscriber.accept(event);
	}
}
