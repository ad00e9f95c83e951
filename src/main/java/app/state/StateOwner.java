/*
 * Empty interface; implementing it adds no methods to a type.
 */
package app.state;

public interface StateOwner {
}
