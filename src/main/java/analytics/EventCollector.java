/*
 * Stamps events with the boot-relative realtime clock and passes each sent event to every
 * registered listener, in list order, on the calling thread.
 */
package analytics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class EventCollector
{
	public interface Listener
	{
		void onEvent(EventStamp stamp, int eventId, Object event);
	}

	public final List<Listener> listeners = new ArrayList<>();

	public EventStamp readingEventTime()
	{
		return new EventStamp(SystemClock.elapsedRealtime());
	}

	public void send(EventStamp stamp, int eventId, Object event)
	{
		for (Listener listener : listeners) listener.onEvent(stamp, eventId, event);
	}
}
