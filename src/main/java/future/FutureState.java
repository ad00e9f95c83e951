/*
 * Empty type with no fields or methods.
 */
package future;

public class FutureState {
}
