/*
 * Handles the save and cancel buttons of a settings dialog. On save (type 0), it reads the trimmed
 * input and stops the SourceManager. It then stores the input under a fixed Prefs key, clears the
 * HostSelector's hosts and sets the input as the HttpClient proxy. Finally it shows progress,
 * reloads the vod config and updates the activity's proxy text before closing the dialog. Any
 * other type only closes the dialog.
 */
package app.ui.listener;

import android.view.View;

import callback.LoadCallback;
import config.VodConfigLoader;
import listener.SettingDialogListener;
import net.HostSelector;
import net.HttpClient;
import notify.Notify;
import source.SourceManager;
import util.StrUtil;

import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.ui.activity.SettingActivity;
import com.github.catvod.utils.Prefs;

import obfuse.NPStringFog;

public final class SettingSaveClickListener implements View.OnClickListener {

    public final int type;
    public final SettingDialog owner;

    public SettingSaveClickListener(SettingDialog settingDialog, int i) {
        this.type = i;
        this.owner = settingDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SettingDialog settingDialog = this.owner;
                SettingDialogListener settingDialogListener = settingDialog.listener;
                String trim = settingDialog.binding.input.getText().toString().trim();
                // The dialog's listener must be a SettingActivity, otherwise this cast throws
                // ClassCastException.
                SettingActivity activity = (SettingActivity) settingDialogListener;
                SourceManager.INSTANCE.stop();
                Prefs.put(trim, NPStringFog.decode(""));
                HostSelector.get().hosts.clear();
                HttpClient.INSTANCE.setProxy(trim);
                Notify.progress(activity);
                // Reload the vod config with the new setting applied
                VodConfigLoader.load(Config.vod(), new LoadCallback(activity, 1));
                // The label shows StrUtil.display of the input and is set right after load is
                // called, without waiting on the LoadCallback.
                activity.binding.proxyText.setText(StrUtil.display(trim));
                settingDialog.dismissDialog.dismiss();
                return;
            default:
                this.owner.dismissDialog.dismiss();
                return;
        }
    }
}
