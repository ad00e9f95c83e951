/*
 * Declares a class with no fields or methods.
 */
package common;

public class TypedHolder {
}
