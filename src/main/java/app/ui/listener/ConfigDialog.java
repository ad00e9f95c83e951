/*
 * Shows an editable dialog for one config URL of a settings activity. The layout and binding are
 * built once in the constructor, while listeners and the dialog itself are created on each show.
 * show registers this object on the owner, reads the current URL from the owner's URL field at
 * index type, and prefills the input when edit is set, so type and edit must be set before show.
 */
package app.ui.listener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.ui.activity.SettingActivity;
import com.xhfy.live.R;

import alert.DialogBuilder;
import app.ui.binding.SwitchableBinding;

public final class ConfigDialog implements DialogInterface.OnDismissListener {

    public interface Callback {
        void setConfig(Config config);
    }

    public final SettingActivity owner;
    public final Callback callback;
    public final SwitchableBinding binding;
    public Dialog dismissDialog;
    public String url;
    public int type;
    public boolean edit;
    public boolean editable;
    public boolean hintShown = true;

    public ConfigDialog(SettingActivity owner) {
        this.owner = owner;
        // The Callback and the owner are the same SettingActivity object.
        this.callback = owner;
        View v = LayoutInflater.from(owner).inflate(R.layout.dialog_config, null);
        this.binding = new SwitchableBinding((RelativeLayout) v, v.findViewById(R.id.title), v.findViewById(R.id.cover), v.findViewById(R.id.choose), v.findViewById(R.id.name), v.findViewById(R.id.server), v.findViewById(R.id.positive), v.findViewById(R.id.negative), v.findViewById(R.id.input));
    }

    public void show() {
        owner.configDialog = this;
        // Read at show time, so type must be a valid index into the owner's urls array.
        url = owner.binding.urls[type].getText().toString();
        editable = edit;
        // Each show adds another watcher to the same input view, so calling show twice stacks two
        // watchers.
        binding.inputText.addTextChangedListener(new HintTextWatcher(this, 0));
        if (edit) binding.inputText.setText(url);
        // Each of the four views gets its own listener, told apart by the codes 0 to 3.
        binding.headerView.setOnClickListener(new ConfigDialogClickListener(this, 0));
        binding.arrowView.setOnClickListener(new ConfigDialogClickListener(this, 1));
        binding.pagerView.setOnClickListener(new ConfigDialogClickListener(this, 2));
        binding.selectorView.setOnClickListener(new ConfigDialogClickListener(this, 3));
        // A new dialog is built on every show; dismissDialog always points to the latest one.
        dismissDialog = new DialogBuilder(owner).setView(binding.getRoot()).create();
        dismissDialog.setOnDismissListener(this);
        dismissDialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
