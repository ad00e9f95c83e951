/*
 * Holds the handler that receives work messages, along with a volatile sleep flag so that writes
 * from one thread are seen by others.
 */
package app.dispatch;

import android.os.Handler;

public final class PlaybackLoop {
    public static final int MSG_DO_SOME_WORK = 2;
    public final Handler handler;
    public volatile boolean sleepRequested;

    public PlaybackLoop(Handler handler) {
        this.handler = handler;
    }
}
