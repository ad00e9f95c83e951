/*
 * Holds a raw list of listeners and declares their release callback.
 */
package pooling;

import java.util.ArrayList;

public class PoolingListenerHolder {
    public final ArrayList listeners = new ArrayList();

    public interface Listener {
        void onRelease();
    }
}
