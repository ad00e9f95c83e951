/*
 * Insertion-ordered LinkedHashMap from object keys to object values, adding nothing of its own.
 */
package collection;

import java.util.LinkedHashMap;

public class ValueMap extends LinkedHashMap<Object, Object> {
}
