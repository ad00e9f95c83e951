/*
 * Returns a list's last index, size minus one, which is -1 for an empty list.
 */
package collections;

import java.util.List;

public final class Lists {
    public static int lastIndex(List list) {
        return list.size() - 1;
    }
}
