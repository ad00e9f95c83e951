/*
 * Lets a remote or keyboard confirm a slider: when the center or enter key is released, it stores
 * the slider's value and dismisses the dialog that owns it.
 */
package dialogs;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.slider.Slider;

import danmu.DanmuDialog;

public final class SliderKeyListener implements View.OnKeyListener {

    public final int mode;
    public final Object holder;

    public SliderKeyListener(int mode, Object holder) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the key-up of DPAD_CENTER or ENTER is consumed; every other key or action returns
        // false, so the slider still handles it.
        if (event.getAction() != KeyEvent.ACTION_UP || (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER)) return false;
        // The view must be a Slider, or this cast throws.
        SliderChangeListener.store(mode, ((Slider) view).getValue());
        // The holder must be a DanmuDialog or an oOoOo0o0OoO0Oo0o_2; any other type makes the cast
        // throw ClassCastException.
        Object dialog = holder instanceof DanmuDialog ? ((DanmuDialog) holder).dialog : ((android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2) holder).oOoOoOo0oO0oO0o0;
        ((Dialog) dialog).dismiss();
        return true;
    }
}
