/*
 * Callbacks for audio output events. Every method has an empty default, so an implementer
 * overrides only the events it needs and the rest are ignored.
 */
package app.audio;

public interface AudioRendererListener {
    default void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {}
    default void onAudioPositionAdvancing(long playoutStartSystemTimeMs) {}
    default void onAudioSinkError(Exception error) {}
    default void onSkipSilenceEnabledChanged(boolean enabled) {}
    default void onAudioTrackInitialized(TrackConfig config) {}
    default void onAudioTrackReleased(TrackConfig config) {}
}
