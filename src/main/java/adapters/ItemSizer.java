/*
 * Mutable holder for width, height and size values, with no logic of its own.
 */
package adapters;

public final class ItemSizer {
    public int width;
    public int height;
    public int size;
}
