/*
 * Runnable created from a custom settings activity and a kind value.
 */
package app.uitask;

import com.fongmi.android.tv.ui.activity.SettingCustomActivity;

public final class ActivityTask implements Runnable {
    public ActivityTask(SettingCustomActivity activity, int kind) {
    }

    @Override
    public void run() {
    }
}
