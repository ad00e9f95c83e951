/*
 * Recycles lists: acquire reuses the most recently released list or makes a new ArrayList.
 */
package pool;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class ListPool {
    private final ArrayDeque<List> free = new ArrayDeque<>();

    public synchronized Object acquire() {
        List list = free.poll();
        return list != null ? list : new ArrayList<>();
    }

    public synchronized void release(List list) {
        // Released lists are emptied first, so acquire never returns old contents.
        list.clear();
        free.push(list);
    }
}
