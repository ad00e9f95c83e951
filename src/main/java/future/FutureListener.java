/*
 * Empty class with no fields or methods.
 */
package future;

public class FutureListener {
}
