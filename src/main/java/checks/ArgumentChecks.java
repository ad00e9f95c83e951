/*
 * Static argument guards and small helpers: the null checks throw NullPointerException, with the
 * given name as message where one is passed, compare and equal delegate to the JDK, and
 * toArrayInto copies a collection into a typed array.
 */
package checks;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }
    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }
    public static void checkNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException(name);
    }
    public static void checkParameter(Object value, String name) {
        if (value == null) throw new NullPointerException(name);
    }
    public static void checkValid(Object value, String name) {
        if (value == null) throw new NullPointerException(name);
    }
    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
    @SuppressWarnings("unchecked")
    public static <T> T[] toArrayInto(Collection<?> collection, T[] target) {
        int size = collection.size();
        // Reuses target when it is large enough; otherwise it allocates a new array of target's
        // component type, so a String[0] target with 3 items yields a new String[3].
        T[] out = target.length >= size ? target : (T[]) Array.newInstance(target.getClass().getComponentType(), size);
        Iterator<?> it = collection.iterator();
        for (int i = 0; i < size; i++) out[i] = (T) it.next();
        // With a larger target, e.g. length 5 for 3 items, out[3] is set to null to mark the end,
        // as Collection.toArray does.
        if (out.length > size) out[size] = null;
        return out;
    }
}
