// Stand-in for media3's FFmpeg decoder audio renderer: only the event dispatcher and the sink flags.
package androidx.media3.decoder.ffmpeg;

import app.common.Dispatcher;

public class oOoOoOo0oOo0o0oO_2 {
    public final Dispatcher oOo0oO0o0O0O0Oo0;
    public boolean OoOo0Oo0oO0O0oOo;
    public boolean OoOoO0o0Oo0O0Oo0;

    public oOoOoOo0oOo0o0oO_2(Dispatcher dispatcher) {
        this.oOo0oO0o0O0O0Oo0 = dispatcher;
    }
}
