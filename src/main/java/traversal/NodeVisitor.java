/*
 * Tree visitor that is told when it enters and leaves each node, along with that node's depth.
 */
package traversal;

import dom.DomNode;

public interface NodeVisitor {
    void onEnter(DomNode node, int depth);

    void onExit(DomNode node, int depth);
}
