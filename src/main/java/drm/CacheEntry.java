/*
 * Empty type returned by Sink.getPropertyBundle; it has no fields.
 */
package drm;

public class CacheEntry {
}
