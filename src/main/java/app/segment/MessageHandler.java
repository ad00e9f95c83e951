/*
 * Empty final class held as a reference by SegmentSource.
 */
package app.segment;

public final class MessageHandler {
}
