package rtsp;

import android.os.Handler;

/**
 * Holds a Handler and a prepared flag, which maybeFinishPrepare sets to true.
 */
public class MediaPeriodHost {
    public final Handler handler;
    public boolean prepared;

    public MediaPeriodHost(Handler handler) {
        this.handler = handler;
    }

    public void maybeFinishPrepare() {
        prepared = true;
    }
}
