/*
 * Holds one shared TextBuilder instance, created when the class loads.
 */
package Entries;

public final class TextBuilder {
    public static final TextBuilder INSTANCE = new TextBuilder();
}
