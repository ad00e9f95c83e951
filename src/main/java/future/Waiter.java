/*
 * Empty class that declares no members.
 */
package future;

public class Waiter {
}
