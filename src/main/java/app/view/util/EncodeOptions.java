/*
 * Empty options class, passed to FileEncoder.encode.
 */
package app.view.util;

public class EncodeOptions {
}
