package runtime;

public final class Checks {
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) throw new NullPointerException(name);
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException(name);
    }

    public static void checkNotNullExpressionValue(Object value, String name) {
        if (value == null) throw new NullPointerException(name);
    }
}
