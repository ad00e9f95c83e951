/*
 * Empty options type held by ServiceComponent.
 */
package engine;

public class ServiceOptions {
}
