/*
 * Ends a load started from a SettingActivity: both outcomes dismiss the Notify indicator, and
 * error also shows the message through Notifier.
 */
package callback;

import com.fongmi.android.tv.ui.activity.SettingActivity;

import notify.Notify;
import toast.Notifier;

public final class LoadCallback {

    public final SettingActivity activity;
    public final int type;

    public LoadCallback(SettingActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void success() {
        Notify.dismiss();
    }

    public void error(String msg) {
        Notify.dismiss();
        Notifier.show(msg);
    }
}
