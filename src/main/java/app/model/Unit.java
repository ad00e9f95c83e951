/*
 * Ordered header fields for a response. LinkedHashMap keeps insertion order, so commit writes the
 * fields in the order they were first put, and a repeated key replaces its value in place.
 */
package app.model;

import java.util.LinkedHashMap;

import bytes.ByteBuf;
import bytes.Key;

public class Unit {
    public final LinkedHashMap<Key, String> fields = new LinkedHashMap<>();

    public static String formatLength(long length) {
        return Long.toString(length);
    }
    public void write(Key key, ByteBuf value) {
        fields.put(key, value.toString());
    }
}
