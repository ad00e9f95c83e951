/*
 * Empty final class that SegmentSource holds as a reference.
 */
package app.manifest;

public final class StreamManifest {
}
