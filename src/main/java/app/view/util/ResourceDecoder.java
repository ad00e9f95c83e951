/*
 * Interface with no methods.
 */
package app.view.util;

public interface ResourceDecoder {
}
