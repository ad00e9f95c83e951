/*
 * Synchronized pool of reusable arrays, matched by array class and minimum length.
 */
package app.pool;

import java.lang.reflect.Array;
import java.util.ArrayDeque;

public class ByteArrayPool {
    public final ArrayDeque<Object> free = new ArrayDeque<>();

    public synchronized Object get(int size, Class type) {
        // The first match wins. put pushes to the front, so the most recently returned array is
        // tried first, and a reused array may be longer than size.
        for (Object array : free) {
            if (array.getClass() == type && Array.getLength(array) >= size) {
                // Returning right after the removal ends the loop, so iteration never continues
                // over the changed deque.
                free.remove(array);
                return array;
            }
        }
        // type must be an array class such as byte[].class, and the new array has exactly size
        // elements.
        return Array.newInstance(type.getComponentType(), size);
    }

    public synchronized void put(Object array) {
        free.push(array);
    }
}
