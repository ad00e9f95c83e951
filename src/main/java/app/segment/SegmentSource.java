/*
 * Immutable bundle of the collaborators and settings passed to its constructor: an extractor
 * factory, loader, URL selector, manifest, period index, adaptation set indices, track choice and
 * type, byte source, realtime offset, segment limit, event message flag, caption formats and event
 * handler. It stores each argument exactly as given and has no behaviour of its own.
 */
package app.segment;

import java.util.ArrayList;

import app.loader.LoaderHandle;
import app.manifest.StreamManifest;
import app.model.CheckResult;
import app.selection.TrackChoice;
import app.source.ByteSource;
import app.urls.UrlSelector;

public final class SegmentSource {
    public final CheckResult extractorFactory;
    public final LoaderHandle loader;
    public final UrlSelector urls;
    public final StreamManifest manifest;
    public final int periodIndex;
    public final int[] adaptationSets;
    public final TrackChoice selection;
    public final int trackType;
    public final ByteSource source;
    public final long elapsedRealtimeOffsetMs;
    public final int maxSegmentsPerLoad;
    public final boolean enableEmsg;
    /**
     * Raw ArrayList, so element types are not checked at compile time.
     */
    public final ArrayList closedCaptionFormats;
    public final MessageHandler emsgHandler;

    /**
     * Arguments are stored without copying, so later changes the caller makes to adaptationSets or
     * closedCaptionFormats show through here.
     */
    public SegmentSource(CheckResult extractorFactory, LoaderHandle loader, UrlSelector urls, StreamManifest manifest, int periodIndex, int[] adaptationSets, TrackChoice selection, int trackType, ByteSource source, long elapsedRealtimeOffsetMs, int maxSegmentsPerLoad, boolean enableEmsg, ArrayList closedCaptionFormats, MessageHandler emsgHandler) {
        this.extractorFactory = extractorFactory;
        this.loader = loader;
        this.urls = urls;
        this.manifest = manifest;
        this.periodIndex = periodIndex;
        this.adaptationSets = adaptationSets;
        this.selection = selection;
        this.trackType = trackType;
        this.source = source;
        this.elapsedRealtimeOffsetMs = elapsedRealtimeOffsetMs;
        this.maxSegmentsPerLoad = maxSegmentsPerLoad;
        this.enableEmsg = enableEmsg;
        this.closedCaptionFormats = closedCaptionFormats;
        this.emsgHandler = emsgHandler;
    }
}
