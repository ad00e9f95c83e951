/*
 * Mutable holder for a single sample MIME type string.
 */
package app.media;

public final class TrackFormat {
    public String sampleMimeType;
}
