// Stand-in for media3's FFmpeg decoder audio renderer: only the event dispatcher and the sink flags.
package androidx.media3.decoder.ffmpeg;

import app.common.Dispatcher;

public class FfmpegAudioRenderer {
    public final Dispatcher eventDispatcher;
    public boolean discontinuity;
    public boolean stalled;

    public FfmpegAudioRenderer(Dispatcher dispatcher) {
        this.eventDispatcher = dispatcher;
    }
}
