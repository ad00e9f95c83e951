/*
 * Empty marker type with no fields or behavior.
 */
package support;

public class ItemInfo {
}
