/*
 * Empty configuration type held by ServiceComponent.
 */
package engine;

public class ServiceConfig {
}
