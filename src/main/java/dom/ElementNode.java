/*
 * Element node tied to its tag; keepsWhitespace checks the node and up to five element ancestors
 * for a tag that keeps whitespace.
 */
package dom;

import markup.TagInfo;

public class ElementNode extends DomNode {
    public final TagInfo tag;

    public ElementNode(TagInfo tag) {
        this.tag = tag;
    }

    public static boolean keepsWhitespace(DomNode node) {
        // The walk stops early at any non-element node or at a null parent.
        for (int i = 0; node instanceof ElementNode && i < 6; i++, node = node.parent) {
            if (((ElementNode) node).tag.keepsWhitespace) return true;
        }
        return false;
    }
}
