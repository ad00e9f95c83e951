/*
 * Declares no fields or methods, so instances carry no state.
 */
package codec;

public class DefaultHeaderParser {
}
