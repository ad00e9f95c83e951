/*
 * Sends OPTIONS for the session's current uri and session id, then posts itself again on its own
 * handler after intervalMs.
 */
package rtsp;

import android.os.Handler;

import common.Utils;

public class KeepAliveTask implements Runnable {
    public final RtspSession session;
    public final long intervalMs;
    public final Handler handler = Utils.createHandler(null);
    public boolean started;

    public KeepAliveTask(RtspSession session, long intervalMs) {
        this.session = session;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        session.messageSender.sendOptions(session.uri, session.sessionId);
        // Each run reposts this task, so the sends repeat until this callback is removed from the
        // handler.
        handler.postDelayed(this, intervalMs);
    }
}
