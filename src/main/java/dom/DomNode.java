/*
 * Base tree node with a parent link and ordered children; add links both directions and returns
 * this for chaining, and nextSibling looks up the child that follows.
 */
package dom;

import java.util.ArrayList;
import java.util.List;

public abstract class DomNode {
    public DomNode parent;
    public final List<DomNode> children = new ArrayList<>();

    public DomNode add(DomNode child) {
        child.parent = this;
        children.add(child);
        return this;
    }

    public DomNode nextSibling() {
        if (parent == null) return null;
        List<DomNode> siblings = parent.children;
        // indexOf finds the first equal entry, so a node added twice yields the sibling after its
        // first position.
        int i = siblings.indexOf(this) + 1;
        return i < siblings.size() ? siblings.get(i) : null;
    }
}
