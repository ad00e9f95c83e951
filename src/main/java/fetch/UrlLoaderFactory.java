/*
 * Empty class with no fields or methods.
 */
package fetch;

public class UrlLoaderFactory {
}
