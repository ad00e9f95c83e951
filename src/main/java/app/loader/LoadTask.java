/*
 * Empty interface with no methods; NtpState implements it.
 */
package app.loader;

public interface LoadTask {
}
