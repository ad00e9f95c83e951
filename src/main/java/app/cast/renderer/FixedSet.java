/*
 * Set view over another set that takes its size from that set and iterates through FixedIterator.
 * Because AbstractSet removes elements through the iterator, any removal throws
 * UnsupportedOperationException.
 */
package app.cast.renderer;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public final class FixedSet extends AbstractSet<Object> {
    final Set<?> items;

    FixedSet(Set<?> items) {
        this.items = items;
    }

    public FixedIterator fixedIterator() {
        return new FixedIterator(items.iterator());
    }

    @Override
    public Iterator<Object> iterator() {
        return fixedIterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
