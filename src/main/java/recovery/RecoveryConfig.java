/*
 * Serializable settings holder that names the Activity class to restart.
 */
package recovery;

import android.app.Activity;

import java.io.Serializable;

public final class RecoveryConfig implements Serializable {
    public Class<? extends Activity> restartActivityClass;
}
