package app.config;

import obfuse.NPStringFog;

public abstract class ReflectedConfig {

    /** A positive int read by reflection from a static field, or {@code null}. */
    public static final Integer reflectedInt = readReflectedInt();

    private static Integer readReflectedInt() {
        try {
            Class<?> cls = Class.forName(NPStringFog.decode(""));
            Object value = cls.getField(NPStringFog.decode("")).get(null);
            Integer result = value instanceof Integer ? (Integer) value : null;
            return result != null && result.intValue() > 0 ? result : null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
