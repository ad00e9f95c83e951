/*
 * Empty class with no fields or methods.
 */
package services;

public class ServiceSource {
}
