/*
 * Empty class with no members.
 */
package pool;

public class ArrayPool {
}
