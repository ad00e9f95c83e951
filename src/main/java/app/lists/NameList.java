/*
 * ArrayList of strings whose indexed listIterator returns a read-only wrapper.
 */
package app.lists;

import java.util.ArrayList;
import java.util.ListIterator;

public final class NameList extends ArrayList<String> {
    @Override
    public ListIterator<String> listIterator(int index) {
        return new NameIterator(super.listIterator(index));
    }
}
