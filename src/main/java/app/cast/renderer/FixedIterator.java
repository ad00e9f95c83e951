/*
 * Iterator that forwards hasNext and next to a wrapped iterator. It does not override remove, so
 * Iterator's default makes any removal throw UnsupportedOperationException.
 */
package app.cast.renderer;

import java.util.Iterator;

public final class FixedIterator implements IndexedIterator {
    final Iterator<?> it;

    FixedIterator(Iterator<?> it) {
        this.it = it;
    }

    public boolean hasNext() {
        return it.hasNext();
    }

    public Object next() {
        return it.next();
    }
}
