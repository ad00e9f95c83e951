/*
 * Holds a uid, a mutable list of active ids and a window index offset that starts at 0.
 */
package forwarding;

import java.util.ArrayList;
import java.util.List;

public class WindowHolder {
    public final List<Object> activeIds = new ArrayList<>();
    public final Object uid;
    public int windowIndexOffset;

    public WindowHolder(Object uid) {
        this.uid = uid;
    }
}
