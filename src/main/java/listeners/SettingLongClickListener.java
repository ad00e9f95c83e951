/*
 * Handles long presses on the settings screen, and the mode passed to the constructor picks the
 * action. Mode 0 queues a SettingTask through App.execute, and modes 1 to 3 open a ConfigDialog in
 * edit mode for config type 0, 1 or 2. Any other mode forces an update check. Every branch returns
 * true, so Android treats the long press as consumed and does not also deliver a click.
 */
package listeners;

import android.view.View;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.SettingActivity;
import com.xhfy.live.R;

import obfuse.NPStringFog;

public final class SettingLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final SettingActivity activity;

    public SettingLongClickListener(SettingActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = 1;
        SettingActivity settingActivity = this.activity;
        switch (this.mode) {
            case 0:
                settingActivity.getClass();
                // The SettingTask is built with code 4 and wrapped in a TaskRunner with the value
                // 1, so the work runs through App.execute instead of inline in the callback.
                App.execute(new util.TaskRunner(new SettingTask(settingActivity, 4), i));
                return true;
            case 1:
                settingActivity.getClass();
                app.ui.listener.ConfigDialog configDialog = new app.ui.listener.ConfigDialog(settingActivity);
                // The activity's configType is set to the same value as the dialog's type before
                // show(). This way both sides hold the same config type while the dialog is open.
                settingActivity.configType = 0;
                configDialog.type = 0;
                configDialog.edit = true;
                configDialog.show();
                return true;
            case 2:
                settingActivity.getClass();
                app.ui.listener.ConfigDialog configDialog2 = new app.ui.listener.ConfigDialog(settingActivity);
                settingActivity.configType = 1;
                configDialog2.type = 1;
                configDialog2.edit = true;
                configDialog2.show();
                return true;
            case 3:
                settingActivity.getClass();
                app.ui.listener.ConfigDialog configDialog3 = new app.ui.listener.ConfigDialog(settingActivity);
                settingActivity.configType = 2;
                configDialog3.type = 2;
                configDialog3.edit = true;
                configDialog3.show();
                return true;
            default:
                settingActivity.getClass();
                com.bumptech.glide.manager.oOoOo0o0OoO0Oo0o_2 updater = setting.Setting.updater;
                // The toast is shown first. The stored flag and forceUpdate on the shared updater
                // are both set before UpdateTask is queued, so the task sees them when it runs.
                toast.Notifier.show(R.string.update_check);
                com.github.catvod.utils.Prefs.put(Boolean.TRUE, NPStringFog.decode(""));
                updater.forceUpdate = true;
                App.execute(new setting.UpdateTask(updater, settingActivity, 0));
                return true;
        }
    }
}
