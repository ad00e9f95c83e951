/*
 * Shows a text input dialog for a search activity: the positive button searches with the typed
 * text and closes the dialog, and the negative button only closes it.
 */
package app.ui.listener;

import android.app.Dialog;
import android.content.DialogInterface;

import com.fongmi.android.tv.ui.activity.SearchActivity;

import alert.DialogBuilder;
import databinding.InputBinding;

public final class SearchDialog implements DialogInterface.OnDismissListener {

    public final SearchActivity activity;
    public final InputBinding binding;
    public Dialog dismissDialog;
    public boolean hintShown = true;

    public SearchDialog(SearchActivity activity) {
        this.activity = activity;
        this.binding = new InputBinding(activity);
    }

    public void show() {
        binding.input.addTextChangedListener(new HintTextWatcher(this, 2));
        binding.positive.setOnClickListener(v -> {
            // Searches with the trimmed text, then dismisses the dialog.
            activity.search(binding.input.getText().toString().trim());
            dismissDialog.dismiss();
        });
        binding.negative.setOnClickListener(v -> dismissDialog.dismiss());
        // Assigned before the dialog is shown; the click lambdas read dismissDialog only when
        // clicked, so by then it is set.
        dismissDialog = new DialogBuilder(activity).setView(binding.root).create();
        dismissDialog.setOnDismissListener(this);
        dismissDialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
