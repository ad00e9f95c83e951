package app.uitask;

import com.fongmi.android.tv.ui.activity.SettingCustomActivity;

public final class ActivityTask implements Runnable {
    public final SettingCustomActivity activity;
    public final int kind;

    public ActivityTask(SettingCustomActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            activity.finish();
        }
    }
}
