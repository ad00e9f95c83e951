/*
 * Interface that extends HttpClient and declares no methods of its own.
 */
package app.http;

public interface CompatUtils extends HttpClient {
}
