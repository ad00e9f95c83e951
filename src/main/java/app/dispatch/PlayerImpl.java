/*
 * Holds the player's current playback state and its pending discontinuity fields, and hands every
 * state update to the registered listeners.
 */
package app.dispatch;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import analytics.EventCollector;
import core.PeriodInfo;

public class PlayerImpl
{
	public int pendingOperationAcks;
	public int pendingDiscontinuityReason;
	public boolean pendingDiscontinuity;
	public PlaybackState playbackInfo;
	public int maskingWindowIndex;
	public long maskingWindowPositionMs;
	public final List<Object> mediaSourceHolders = new ArrayList<>();
	public final PeriodInfo period = new PeriodInfo();
	public final EventCollector collector = new EventCollector();
	public final List<Consumer<PlayerImpl>> listeners = new ArrayList<>();
	public boolean positionDiscontinuity;
	public int discontinuityReason;
	public long discontinuityPositionUs;

	public PlayerImpl(PlaybackState playbackInfo)
	{
		this.playbackInfo = playbackInfo;
	}

	/**
	 * All fields are written before any listener runs, so each listener reads the new state from
	 * the player it receives.
	 */
	public void updatePlaybackInfo(PlaybackState state, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int ignoredIndex, boolean repeatCurrent)
	{
		this.playbackInfo = state;
		this.positionDiscontinuity = positionDiscontinuity;
		this.discontinuityReason = discontinuityReason;
		this.discontinuityPositionUs = discontinuityPositionUs;
		// Listeners run in registration order on the calling thread. Adding a listener from inside
		// one makes the ArrayList iterator throw ConcurrentModificationException.
		for (Consumer<PlayerImpl> listener : listeners) listener.accept(this);
	}
}
