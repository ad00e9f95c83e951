/*
 * Arrays.asList view: its size is fixed and writes go through to the array.
 */
package app.util.collect;

import java.util.Arrays;
import java.util.List;

public final class ListUtils {
    public static List toList(Object[] array) {
        return Arrays.asList(array);
    }
}
