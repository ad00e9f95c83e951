/*
 * Handles clicks on the crash screen, and the mode fixed at construction picks the action. Mode 0
 * shows a dialog with error details read from the activity's intent. Every other mode restarts the
 * app with the recovery config carried by that same intent.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import com.fongmi.android.tv.ui.activity.CrashActivity;
import com.xhfy.live.R;

import java.util.Objects;

public final class CrashClickListener implements View.OnClickListener {
    public final int mode;
    public final CrashActivity activity;

    public CrashClickListener(CrashActivity crashActivity, int i) {
        this.mode = i;
        this.activity = crashActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity crashActivity = this.activity;
        switch (this.mode) {
            case 0:
                crashActivity.getClass();
                alert.AlertBuilder builder = new alert.AlertBuilder(crashActivity);
                builder.setTitle(R.string.crash_details_title);
                // The details come from the activity's own launch intent, not from any state held
                // by this listener.
                String throwableStackTrace = crash.CrashUtil.getErrorDetails(crashActivity, crashActivity.getIntent());
                builder.params.message = throwableStackTrace;
                builder.setPositiveButton(R.string.crash_details_close, null).create().show();
                return;
            default:
                recovery.RecoveryConfig config = crash.CrashUtil.getConfig(crashActivity.getIntent());
                // Throws NullPointerException when the intent carries no config, so restart is
                // never called with null.
                Objects.requireNonNull(config);
                crash.CrashUtil.restart(crashActivity, config);
                return;
        }
    }
}
