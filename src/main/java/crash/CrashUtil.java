/*
 * Installs a process-wide crash handler that opens an error activity, passing the stack trace and
 * a RecoveryConfig naming the activity to restart, and then kills the process. The error activity
 * reads both back with getErrorDetails and getConfig and can call restart.
 */
package crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import java.lang.ref.WeakReference;

import appstate.ContextHolder;
import logging.LogUtils;

import recovery.RecoveryConfig;

public final class CrashUtil {

    public static final String EXTRA_CONFIG = RecoveryConfig.class.getName();

    public static void install(Context context, Class<? extends Activity> errorActivity) {
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // Requires ContextHolder.instance.value to be a WeakReference to an Activity; when the
            // activity has been collected or none was set, the restart class stays null.
            Activity current = (Activity) ((WeakReference<?>) ContextHolder.instance.value).get();
            RecoveryConfig config = new RecoveryConfig();
            config.restartActivityClass = current == null ? null : current.getClass();
            Intent intent = new Intent(context, errorActivity).putExtra(Intent.EXTRA_TEXT, LogUtils.getStackTrace(throwable)).putExtra(EXTRA_CONFIG, config);
            // NEW_TASK is needed because context need not be an activity, and CLEAR_TASK starts
            // the error screen in an emptied task.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            // The process is killed straight away, and the previous default handler is never
            // called.
            Process.killProcess(Process.myPid());
        });
    }

    public static String getErrorDetails(Context context, Intent intent) {
        return intent.getStringExtra(Intent.EXTRA_TEXT);
    }

    public static RecoveryConfig getConfig(Intent intent) {
        return (RecoveryConfig) intent.getSerializableExtra(EXTRA_CONFIG);
    }

    public static void restart(Activity activity, RecoveryConfig config) {
        // config.restartActivityClass must be non-null here; it is null when no activity was
        // current at crash time.
        Intent intent = new Intent(activity, config.restartActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // finish runs before startActivity, and the NEW_TASK and CLEAR_TASK flags start the
        // restarted activity in a fresh task.
        activity.finish();
        activity.startActivity(intent);
    }
}
