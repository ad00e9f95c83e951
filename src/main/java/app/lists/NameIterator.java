/*
 * Read-only ListIterator over strings. Moves and index queries go to the wrapped iterator, and
 * remove, set and add always throw UnsupportedOperationException.
 */
package app.lists;

import java.util.ListIterator;

public final class NameIterator implements ListIterator<String> {
    final ListIterator<String> it;

    /**
     * Package-private, so only classes in this package, such as NameList, can create one.
     */
    NameIterator(ListIterator<String> it) {
        this.it = it;
    }

    public boolean hasNext() { return it.hasNext(); }
    public String next() { return it.next(); }
    public boolean hasPrevious() { return it.hasPrevious(); }
    public String previous() { return it.previous(); }
    public int nextIndex() { return it.nextIndex(); }
    public int previousIndex() { return it.previousIndex(); }
    public void remove() { throw new UnsupportedOperationException(); }
    public void set(String s) { throw new UnsupportedOperationException(); }
    public void add(String s) { throw new UnsupportedOperationException(); }
}
