/*
 * Final class with no members, so it cannot be subclassed.
 */
package app.urls;

public final class UrlSelector {
}
