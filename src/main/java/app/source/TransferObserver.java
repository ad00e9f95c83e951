/*
 * Empty observer interface with no declared methods.
 */
package app.source;

public interface TransferObserver {
}
