/*
 * Empty interface with no methods, held as a reference by SegmentSource.
 */
package app.loader;

public interface LoaderHandle {
}
