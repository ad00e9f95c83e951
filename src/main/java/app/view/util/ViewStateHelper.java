/*
 * Static string-building helpers, plus a way to rethrow any Throwable without declaring it.
 */
package app.view.util;

public interface ViewStateHelper {
    static String compose(String a, String b, String c) {
        return a + b + c;
    }
    static String concatTwo(String a, Object b) {
        return a + b;
    }
    /**
     * Appends to the caller's builder in place and returns its full contents, not just the
     * appended part.
     */
    static String appendPair(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
    static String appendClosing(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
    static String buildMessage(Object value, String suffix) {
        return value + suffix;
    }
    /**
     * Non-Throwable arguments, including null, are ignored.
     */
    static void raise(Object failure) {
        if (failure instanceof Throwable) ViewStateHelper.<RuntimeException>sneaky((Throwable) failure);
    }
    /**
     * T is inferred as RuntimeException at the call site, so the compiler accepts checked
     * exceptions here; the cast is erased and the original throwable is thrown unchanged.
     */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
