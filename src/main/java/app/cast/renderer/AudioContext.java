/*
 * Reads and sets the device music volume as a 0 to 100 percentage, keeping the last non-zero level
 * in unmutedVolume so that a mute can later be undone. applyVolume needs an instance built from a
 * Context, because the list constructor leaves audioManager null.
 */
package app.cast.renderer;

import android.content.Context;
import android.media.AudioManager;

import org.fourthline.cling.model.types.UnsignedIntegerTwoBytes;

import app.concurrent.Token;
import obfuse.NPStringFog;
import overlay.OverlayAction;

public final class AudioContext extends OverlayAction {
    public final Object audioManager;
    public final Object logger = new Token(NPStringFog.decode(""), 5, false);
    public final Object mutedVolume = new UnsignedIntegerTwoBytes(0L);
    public Object unmutedVolume;
    public final AvTransportService avTransport;
    public final RenderingControlService renderingControl;

    public java.util.List items;

    // Second role under the same name: the subtitle parser app/log/bridge/ProxyException's factory builds from a format's items.
    public AudioContext(java.util.List items) {
        this.audioManager = null;
        this.avTransport = null;
        this.renderingControl = null;
        this.items = items;
    }

    public AudioContext(Context context) {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.audioManager = manager;
        // This is the starting percentage of stream 3, the music stream. For example, a current
        // level of 7 out of a maximum of 15 gives 700 / 15 = 46 with integer division.
        this.unmutedVolume = new UnsignedIntegerTwoBytes(manager.getStreamVolume(3) * 100L / manager.getStreamMaxVolume(3));
        this.avTransport = new AvTransportService(context);
        this.renderingControl = new RenderingControlService(this);
    }

    public void applyVolume(String channel, UnsignedIntegerTwoBytes percent) {
        AudioManager manager = (AudioManager) audioManager;
        int max = manager.getStreamMaxVolume(3), current = manager.getStreamVolume(3);
        // A non-zero request becomes the remembered level. A request of 0 instead remembers the
        // level in force just before the mute, unless that level is already 0.
        if (percent.getValue() > 0L) unmutedVolume = percent;
        else if (current > 0) unmutedVolume = new UnsignedIntegerTwoBytes(current * 100L / max);
        // The percentage maps back to volume steps with rounding: 50 percent of a maximum of 15 is
        // 7.5, which rounds to 8.
        manager.setStreamVolume(3, Math.round(percent.getValue() * max / 100f), 0);
    }
}
