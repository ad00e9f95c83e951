/*
 * Empty type with no fields or behavior.
 */
package target;

public class TargetSpec {
}
