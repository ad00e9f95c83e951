/*
 * Empty class with no members.
 */
package providers;

public class LazyValue {
}
