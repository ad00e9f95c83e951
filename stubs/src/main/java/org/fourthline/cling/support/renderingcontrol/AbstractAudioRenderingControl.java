// Stand-in for Cling's org.fourthline.cling.support.renderingcontrol.AbstractAudioRenderingControl: the actions a renderer implements; no UPnP stack.
package org.fourthline.cling.support.renderingcontrol;

import org.fourthline.cling.model.types.UnsignedIntegerFourBytes;
import org.fourthline.cling.model.types.UnsignedIntegerTwoBytes;
import org.fourthline.cling.support.model.Channel;

/**
 * Actions here declare no exception, while Cling's throw RenderingControlException.
 */
public abstract class AbstractAudioRenderingControl {
    protected AbstractAudioRenderingControl() {
    }

    public abstract Channel[] getCurrentChannels();

    public abstract UnsignedIntegerFourBytes[] getCurrentInstanceIds();

    public abstract boolean getMute(UnsignedIntegerFourBytes instanceId, String channelName);

    public abstract void setMute(UnsignedIntegerFourBytes instanceId, String channelName, boolean desiredMute);

    public abstract UnsignedIntegerTwoBytes getVolume(UnsignedIntegerFourBytes instanceId, String channelName);

    public abstract void setVolume(UnsignedIntegerFourBytes instanceId, String channelName, UnsignedIntegerTwoBytes desiredVolume);
}
