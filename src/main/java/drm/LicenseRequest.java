/*
 * Empty type returned by Sink.parse; it holds no data.
 */
package drm;

public class LicenseRequest {
}
