package rtsp;

/**
 * Runnable that calls maybeFinishPrepare on its host only when kind is 0; any other kind does
 * nothing.
 */
public class HostRunnable implements Runnable {
    private final MediaPeriodHost host;
    private final int kind;

    public HostRunnable(MediaPeriodHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            host.maybeFinishPrepare();
        }
    }
}
