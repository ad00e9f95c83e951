/*
 * Leaf text node; wholeText returns the stored text.
 */
package dom;

public class TextItem extends DomNode {
    public final String text;

    public TextItem(String text) {
        this.text = text;
    }

    public String wholeText() {
        return text;
    }

    public static boolean endsWithWhitespace(StringBuilder builder) {
        // Only a trailing plain space counts; tabs, newlines and an empty builder give false.
        return builder.length() != 0 && builder.charAt(builder.length() - 1) == ' ';
    }
}
