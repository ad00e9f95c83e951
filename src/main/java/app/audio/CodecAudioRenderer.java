/*
 * Holds an event dispatcher, two playback flags, a wakeup listener and an optional capabilities
 * callback that onRendererCapabilitiesChanged runs.
 */
package app.audio;

import app.common.Dispatcher;
import app.dispatch.WakeupListener;

public class CodecAudioRenderer {
    public final Dispatcher eventDispatcher;
    public boolean discontinuity;
    public boolean stalled;
    public WakeupListener wakeupListener;
    public Runnable capabilitiesListener;

    public CodecAudioRenderer(Dispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    public WakeupListener getWakeupListener() {
        return wakeupListener;
    }

    public void onRendererCapabilitiesChanged() {
        // When no callback is set, capability changes are dropped without any effect.
        if (capabilitiesListener != null) {
            capabilitiesListener.run();
        }
    }
}
