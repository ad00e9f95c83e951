/*
 * Receives tracks by id and type, seek info and a ready signal from an extractor.
 */
package extractor;

public interface ExtractorSink {
    TrackSink track(int id, int type);

    void seekMap(SeekInfo seekInfo);

    void onReady();
}
