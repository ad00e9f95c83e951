/*
 * Base overlay action holding an adapter, a view and a state.
 */
package overlay;

import android.view.View;

public class OverlayAction {

    public Object adapter;
    public View view;
    public int state;

    public void refresh() {
        if (view != null) view.invalidate();
    }

    /**
     * Every state change redraws the view, if one is attached.
     */
    public void setState(int state) {
        this.state = state;
        refresh();
    }
}
