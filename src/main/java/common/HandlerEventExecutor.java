/*
 * EventExecutor that hands each runnable to the wrapped Handler, so it runs later on that
 * Handler's Looper thread.
 */
package common;

import android.os.Handler;

public class HandlerEventExecutor implements EventExecutor {
    public final Handler handler;

    public HandlerEventExecutor(Handler handler) {
        this.handler = handler;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
