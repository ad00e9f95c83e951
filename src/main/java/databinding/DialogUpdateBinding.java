/*
 * View holder for an update dialog: the root, cancel and confirm buttons, and two text views. The
 * confirm view is also passed to DialogBinding's constructor, so the base class gets that button.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.DialogBinding;

public final class DialogUpdateBinding extends DialogBinding {
    public final LinearLayout root;
    public final TextView cancel;
    public final TextView confirm;
    public final TextView desc;
    public final TextView version;

    public DialogUpdateBinding(LinearLayout root, TextView cancel, TextView confirm, TextView desc, TextView version) {
        super(confirm);
        this.root = root;
        this.cancel = cancel;
        this.confirm = confirm;
        this.desc = desc;
        this.version = version;
    }
}
