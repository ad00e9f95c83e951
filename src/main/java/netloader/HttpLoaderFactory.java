/*
 * Empty class with no members.
 */
package netloader;

public class HttpLoaderFactory {
}
