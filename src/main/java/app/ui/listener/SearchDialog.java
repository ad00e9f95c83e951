package app.ui.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import alert.DialogBuilder;
import databinding.InputBinding;

public final class SearchDialog implements DialogInterface.OnDismissListener {

    public final Activity activity;
    public final InputBinding binding;
    public Dialog dismissDialog;
    public boolean hintShown = true;

    public SearchDialog(Activity activity) {
        this.activity = activity;
        this.binding = new InputBinding(activity);
    }

    public void show() {
        binding.input.addTextChangedListener(new HintTextWatcher(this, 2));
        binding.negative.setOnClickListener(v -> dismissDialog.dismiss());
        dismissDialog = new DialogBuilder(activity).setView(binding.root).create();
        dismissDialog.setOnDismissListener(this);
        dismissDialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
