// Stand-in for Cling's org.fourthline.cling.support.model.PositionInfo: holds the track, its metadata and URI.
package org.fourthline.cling.support.model;

public class PositionInfo {
    private final long track;
    private final String trackMetaData;
    private final String trackURI;

    public PositionInfo() {
        this(0L, "", "");
    }

    public PositionInfo(long track, String trackMetaData, String trackURI) {
        this.track = track;
        this.trackMetaData = trackMetaData;
        this.trackURI = trackURI;
    }
}
