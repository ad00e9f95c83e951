/*
 * Keeps a prepare count, a playback looper and a set of preacquired sessions; acquireSession just
 * pairs the format with the events and does not use the looper or placeholder.
 */
package drm;

import android.os.Looper;
import android.util.Pair;

import java.util.HashSet;
import java.util.Set;

import core.DrmEvents;

public class SessionManager
{
	public int prepareCount;
	public Looper playbackLooper;
	public final Set<PreacquiredSession> preacquiredSessions = new HashSet<>();

	public Object acquireSession(Looper looper, Object format, DrmEvents events, boolean placeholder)
	{
		return new Pair<>(format, events);
	}
}
