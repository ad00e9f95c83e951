/*
 * Unchecked exception with no message or fields of its own.
 */
package relay;

public class RelayException extends RuntimeException {
}
