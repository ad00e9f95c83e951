// Stand-in for Cling's org.fourthline.cling.support.model.TransportState.
package org.fourthline.cling.support.model;

public enum TransportState {
    STOPPED, PLAYING, PAUSED_PLAYBACK, NO_MEDIA_PRESENT
}
