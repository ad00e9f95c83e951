/*
 * Serves UPnP rendering control for a single instance, id 0, and a single Master channel by
 * mapping volume and mute onto the device's music stream. Reads compute a percentage straight from
 * AudioManager on each call. Writes go through the AudioContext owner's applyVolume, so every
 * volume change shares one path. Instance id and channel are only null-checked on reads, while
 * writes pass the channel name on.
 */
package app.cast.renderer;

import android.media.AudioManager;

import app.concurrent.Token;

import obfuse.NPStringFog;

import org.fourthline.cling.model.types.UnsignedIntegerFourBytes;
import org.fourthline.cling.model.types.UnsignedIntegerTwoBytes;
import org.fourthline.cling.support.model.Channel;
import org.fourthline.cling.support.renderingcontrol.AbstractAudioRenderingControl;

import util.Checks;

public final class RenderingControlService extends AbstractAudioRenderingControl {
    public final AudioContext owner;

    public RenderingControlService(AudioContext owner) {
        Checks.checkNotNullParameter(owner, NPStringFog.decode(""));
        this.owner = owner;
    }

    @Override
    public final Channel[] getCurrentChannels() {
        return new Channel[]{Channel.Master};
    }

    @Override
    public final UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
        return new UnsignedIntegerFourBytes[]{new UnsignedIntegerFourBytes(0L)};
    }

    @Override
    public final boolean getMute(UnsignedIntegerFourBytes instanceId, String channelName) {
        Checks.checkNotNullParameter(instanceId, NPStringFog.decode(""));
        Checks.checkNotNullParameter(channelName, NPStringFog.decode(""));
        this.owner.getClass();
        // Muted when the music stream volume is at zero percent.
        AudioManager audioManager = (AudioManager) this.owner.audioManager;
        // Stream type 3 is AudioManager.STREAM_MUSIC. The volume is scaled by 100 before dividing,
        // so 0 out of 15 gives 0 and mute reports true.
        Long value = new UnsignedIntegerTwoBytes(audioManager.getStreamVolume(3) * 100L
                / audioManager.getStreamMaxVolume(3)).getValue();
        return value != null && value.longValue() == 0L;
    }

    @Override
    public final UnsignedIntegerTwoBytes getVolume(UnsignedIntegerFourBytes instanceId, String channelName) {
        Checks.checkNotNullParameter(instanceId, NPStringFog.decode(""));
        Checks.checkNotNullParameter(channelName, NPStringFog.decode(""));
        this.owner.getClass();
        // Music stream volume as a percentage of its maximum.
        AudioManager audioManager = (AudioManager) this.owner.audioManager;
        // Integer division truncates: a volume of 7 out of 15 gives 700 / 15 = 46 percent.
        return new UnsignedIntegerTwoBytes(audioManager.getStreamVolume(3) * 100L
                / audioManager.getStreamMaxVolume(3));
    }

    @Override
    public final void setMute(UnsignedIntegerFourBytes instanceId, String channelName, boolean desiredMute) {
        Checks.checkNotNullParameter(instanceId, NPStringFog.decode(""));
        Checks.checkNotNullParameter(channelName, NPStringFog.decode(""));
        AudioContext audioContext = this.owner;
        String prefix = NPStringFog.decode("");
        String message = new StringBuilder(prefix).append(desiredMute).toString();
        // The requested mute flag is passed as text to the owner's logger before the change.
        Token.reportFailure((Token) audioContext.logger, message);
        // Mute is expressed as a volume: true applies the owner's mutedVolume and false its
        // unmutedVolume, both cast to UnsignedIntegerTwoBytes.
        audioContext.applyVolume(channelName, (UnsignedIntegerTwoBytes) (desiredMute ? audioContext.mutedVolume : audioContext.unmutedVolume));
    }

    @Override
    public final void setVolume(UnsignedIntegerFourBytes instanceId, String channelName, UnsignedIntegerTwoBytes desiredVolume) {
        Checks.checkNotNullParameter(instanceId, NPStringFog.decode(""));
        Checks.checkNotNullParameter(channelName, NPStringFog.decode(""));
        Checks.checkNotNullParameter(desiredVolume, NPStringFog.decode(""));
        // The requested level goes to applyVolume unchanged; no range check is made here.
        this.owner.applyVolume(channelName, desiredVolume);
    }
}
