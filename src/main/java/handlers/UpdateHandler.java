/*
 * Passes each playback event straight to the sink supplied at construction.
 */
package handlers;

import java.util.function.Consumer;

import playback.PlaybackEvent;

public class UpdateHandler
{
	public final Consumer<PlaybackEvent> sink;

	public UpdateHandler(Consumer<PlaybackEvent> sink)
	{
		this.sink = sink;
	}

	public void handle(PlaybackEvent event)
	{
		sink.accept(event);
	}
}
