/*
 * Keeps constraint entries by integer id and builds an entry from an attribute set by reading the
 * view id and copying every attribute into its layout part.
 */
package constraint;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public class ConstraintSetData {
    public final HashMap<Integer, ConstraintEntry> constraints = new HashMap<>();

    public static ConstraintEntry createConstraint(Context context, AttributeSet attrs) {
        ConstraintEntry entry = new ConstraintEntry();
        // getIdAttributeResourceValue returns the default, -1, when the set has no id attribute.
        entry.viewId = attrs.getIdAttributeResourceValue(-1);
        entry.layout.fillFromAttributes(context, attrs);
        return entry;
    }
}
