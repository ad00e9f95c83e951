/*
 * Maps one object to another; TransportEvents uses it to update shared state.
 */
package functions;

public interface UnaryFunction {
    Object invoke(Object value);
}
