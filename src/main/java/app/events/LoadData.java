/*
 * Immutable description of loaded media: its data and track types, its format, its selection
 * reason with extra selection data, and its start and end times.
 */
package app.events;

import app.media.TrackFormat;

public final class LoadData {
    public final int dataType;
    public final int trackType;
    public final TrackFormat format;
    public final int selectionReason;
    public final Object selectionData;
    public final long startMs;
    public final long endMs;

    public LoadData(int dataType, int trackType, TrackFormat format, int selectionReason, Object selectionData, long startMs, long endMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.format = format;
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
