/*
 * Node of a circular doubly linked list, keyed by an object.
 */
package pool;

import java.util.ArrayList;

public class LinkedEntry {
    public final Object key;
    public ArrayList values;
    /**
     * A new node links to itself on both sides, making a ring of one.
     */
    public LinkedEntry prev = this;
    public LinkedEntry next = this;

    public LinkedEntry(Object key) {
        this.key = key;
    }
}
