/*
 * Empty context interface with no methods.
 */
package web;

public interface WebContext {
}
