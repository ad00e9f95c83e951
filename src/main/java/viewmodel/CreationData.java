/*
 * Extra values used for model creation, kept in insertion order.
 */
package viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public class CreationData {
    public final Map<Object, Object> values = new LinkedHashMap<>();
}
