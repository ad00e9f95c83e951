/*
 * Iterates over a view and all of its descendants.
 */
package viewtree;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DescendantsSequence implements Iterable<View> {
    public final View root;

    public DescendantsSequence(View root, Object continuation) {
        this.root = root;
    }

    @Override
    public Iterator<View> iterator() {
        List<View> views = new ArrayList<>();
        // The list is built eagerly, depth-first, with each parent before its children, so a root
        // with children A (holding A1) and B gives root, A, A1, B. Later changes to the tree are
        // not seen.
        add(root, views);
        return views.iterator();
    }

    private static void add(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) add(group.getChildAt(i), views);
        }
    }
}
