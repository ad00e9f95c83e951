/*
 * Builds an AppDialog whose content is the inflated slider layout, and keeps the dialog and the
 * binding as Object fields, so callers must cast them back.
 */
package danmu;

import android.app.Activity;

import alert.AppDialog;
import databinding.SliderDialogBinding;

public final class DanmuDialog {

    public final Object dialog;
    public final Object binding;

    public DanmuDialog(Activity activity) {
        SliderDialogBinding binding = new SliderDialogBinding(activity);
        AppDialog dialog = new AppDialog(activity);
        dialog.setContentView(binding.root);
        this.dialog = dialog;
        this.binding = binding;
    }
}
