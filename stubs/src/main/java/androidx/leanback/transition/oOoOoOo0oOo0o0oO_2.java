// Stand-in for an obfuscated androidx helper class: the static checks and lookups the app calls.
package androidx.leanback.transition;

public final class oOoOoOo0oOo0o0oO_2 {
    private oOoOoOo0oOo0o0oO_2() {
    }
    public static void oOoOoO0O0o0O0o0o(Object value) {
        if (value == null) throw new IllegalArgumentException("Object must not be null");
    }
    public static android.view.View oOoOo0o0OoO0Oo0o(android.view.View root, int id) {
        return root.findViewById(id);
    }
    public static java.util.Iterator oOoOoOo0oO0oO0o0(Iterable block, Object receiver, Object completion) {
        return block.iterator();
    }
    public static java.util.Locale OoOo0OoO0OoO0oO0(android.content.res.Configuration configuration) {
        return configuration.getLocales().get(0);
    }
}
