// Stand-in for Cling's org.fourthline.cling.support.model.TransportAction.
package org.fourthline.cling.support.model;

public enum TransportAction {
    Play, Stop, Pause, Seek
}
