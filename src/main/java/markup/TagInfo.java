/*
 * Immutable description of a markup tag: its name, whether it is a block, and whether it keeps
 * whitespace.
 */
package markup;

public class TagInfo {
    public final String name;
    public final boolean block;
    public final boolean keepsWhitespace;

    public TagInfo(String name, boolean block, boolean keepsWhitespace) {
        this.name = name;
        this.block = block;
        this.keepsWhitespace = keepsWhitespace;
    }
}
