/*
 * Empty interface with no declared methods.
 */
package app.parser;

public interface PageSource {
}
