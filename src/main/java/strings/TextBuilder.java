/*
 * Returns a new StringBuilder holding the two strings in order; start is an alias of builderOf,
 * and a null argument is appended as "null".
 */
package strings;

public final class TextBuilder {
    private TextBuilder() {
    }
    public static StringBuilder start(String first, String second) {
        return builderOf(first, second);
    }
    public static StringBuilder builderOf(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }
}
