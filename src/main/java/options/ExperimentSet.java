/*
 * Maps classes to arbitrary values in a mutable HashMap.
 */
package options;

import java.util.HashMap;
import java.util.Map;

public class ExperimentSet {
    public final Map<Class, Object> entries = new HashMap<>();
}
