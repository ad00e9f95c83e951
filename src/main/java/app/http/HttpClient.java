/*
 * Empty interface with no methods; CompatUtils extends it.
 */
package app.http;

public interface HttpClient {
}
