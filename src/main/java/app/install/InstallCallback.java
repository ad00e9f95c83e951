/*
 * Empty callback interface with no declared methods.
 */
package app.install;

public interface InstallCallback {
}
