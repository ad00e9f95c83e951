/*
 * HolderBase subtype that adds an immutable name.
 */
package servlet;

public class ServletEntry extends HolderBase {
    public final String name;

    public ServletEntry(String name) {
        this.name = name;
    }
}
