/*
 * Handles clicks on an overlay's option views, and the type passed to the constructor chooses the
 * action. Type 0 toggles a stored preference and refreshes the overlay. Types 1 and 2 update the
 * overlay's SelectAdapter based on its view type. The remaining types set the overlay's state from
 * whether the clicked view is activated.
 */
package app.ui.listener;

import android.view.View;

import overlay.OverlayAction;

import com.fongmi.android.tv.ui.adapter.SelectAdapter;
import com.github.catvod.utils.Prefs;

import obfuse.NPStringFog;

public final class OptionClickListener implements View.OnClickListener {

    public final int type;
    public final OverlayAction owner;

    public OptionClickListener(OverlayAction overlayAction, int optionType) {
        this.type = optionType;
        this.owner = overlayAction;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                OverlayAction overlayAction = this.owner;
                // The same key is used for the read and the write. A missing value defaults to 1,
                // so the first click stores abs(1-1)=0 and the next stores abs(0-1)=1.
                String key = NPStringFog.decode("");
                // Flip the stored value between 0 and 1, then refresh
                Prefs.put(Math.abs(Prefs.getInt(key, 1) - 1), key);
                overlayAction.refresh();
                return;
            case 1:
                SelectAdapter selectAdapter = (SelectAdapter) this.owner.adapter;
                int viewType = selectAdapter.viewType;
                // Passes true unless the view type is 3, and case 2 passes the opposite value for
                // the same view type.
                selectAdapter.update(viewType != 3);
                return;
            case 2:
                SelectAdapter selectAdapter2 = (SelectAdapter) this.owner.adapter;
                int viewType2 = selectAdapter2.viewType;
                selectAdapter2.update(viewType2 == 3);
                return;
            case 3:
                OverlayAction overlayAction2 = this.owner;
                // The expression true != isActivated is simply the negation: an inactive view sets
                // state 1 and an active one sets state 0. The default branch does the same but
                // uses state 2 in place of 1.
                overlayAction2.setState(true != view.isActivated() ? 1 : 0);
                return;
            default:
                OverlayAction overlayAction3 = this.owner;
                overlayAction3.setState(true ^ view.isActivated() ? 2 : 0);
                return;
        }
    }
}
