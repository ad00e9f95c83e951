/*
 * Shows a text input dialog for a settings activity. The positive and negative buttons get
 * SettingSaveClickListener with codes 0 and 1, and the dialog is rebuilt on each show.
 */
package app.ui.listener;

import android.app.Dialog;
import android.content.DialogInterface;

import com.fongmi.android.tv.ui.activity.SettingActivity;

import alert.DialogBuilder;
import databinding.InputBinding;
import listener.SettingDialogListener;

public final class SettingDialog implements DialogInterface.OnDismissListener {

    public final SettingActivity activity;
    public final SettingDialogListener listener;
    public final InputBinding binding;
    public Dialog dismissDialog;
    public boolean hintShown = true;

    public SettingDialog(SettingActivity activity) {
        this.activity = activity;
        // The activity also serves as the SettingDialogListener, so both fields refer to one
        // object.
        this.listener = activity;
        this.binding = new InputBinding(activity);
    }

    public void show() {
        // Each show adds another watcher to the same input, so repeated shows stack watchers.
        binding.input.addTextChangedListener(new HintTextWatcher(this, 1));
        binding.positive.setOnClickListener(new SettingSaveClickListener(this, 0));
        binding.negative.setOnClickListener(new SettingSaveClickListener(this, 1));
        dismissDialog = new DialogBuilder(activity).setView(binding.root).create();
        dismissDialog.setOnDismissListener(this);
        dismissDialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
