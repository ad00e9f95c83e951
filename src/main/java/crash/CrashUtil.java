package crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import recovery.RecoveryConfig;

public final class CrashUtil {

    public static final String EXTRA_CONFIG = RecoveryConfig.class.getName();

    public static String getErrorDetails(Context context, Intent intent) {
        return intent.getStringExtra(Intent.EXTRA_TEXT);
    }

    public static RecoveryConfig getConfig(Intent intent) {
        return (RecoveryConfig) intent.getSerializableExtra(EXTRA_CONFIG);
    }

    public static void restart(Activity activity, RecoveryConfig config) {
        Intent intent = new Intent(activity, config.restartActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        activity.startActivity(intent);
    }
}
