/*
 * Static integer ordering, plus a null check that throws NullPointerException with no message.
 */
package app.lang;

public final class LangChecks {
    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }
}
