// Stand-in for an obfuscated androidx helper class: the static checks and lookups the app calls.
package androidx.leanback.transition;

public final class oOoOoOo0oOo0o0oO_2 {
    private oOoOoOo0oOo0o0oO_2() {
    }
    public static void checkNotNull(Object value) {
        if (value == null) throw new IllegalArgumentException("Object must not be null");
    }
    public static android.view.View findViewById(android.view.View root, int id) {
        return root.findViewById(id);
    }
    public static java.util.Iterator createIterator(Iterable block, Object receiver, Object completion) {
        return block.iterator();
    }
    public static java.util.Locale getPrimaryLocale(android.content.res.Configuration configuration) {
        return configuration.getLocales().get(0);
    }
}
