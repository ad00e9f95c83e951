// Stand-in for Cling's org.fourthline.cling.support.model.DeviceCapabilities: holds the play media.
package org.fourthline.cling.support.model;

public class DeviceCapabilities {
    private final StorageMedium[] playMedia;

    public DeviceCapabilities(StorageMedium[] playMedia) {
        this.playMedia = playMedia;
    }
}
