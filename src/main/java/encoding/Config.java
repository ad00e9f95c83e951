/*
 * Empty options type passed to the methods of OverlayAction.
 */
package encoding;

public class Config {
}
