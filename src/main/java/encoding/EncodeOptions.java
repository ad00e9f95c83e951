/*
 * Empty options type passed to the methods of FileEncoder.
 */
package encoding;

public class EncodeOptions {
}
