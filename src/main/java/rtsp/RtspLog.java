package rtsp;

import android.util.Log;

import java.util.List;

public final class RtspLog
{
	/**
	 * Logs received message lines at verbose level, tagged with the class's simple name.
	 */
	public static void logReceived(RtspSession session, List lines)
	{
		Log.v(RtspLog.class.getSimpleName(), String.valueOf(lines));
	}
}
