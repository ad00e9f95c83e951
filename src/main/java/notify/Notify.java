/*
 * Shows at most one non-cancelable progress dialog at a time, kept in a static field.
 */
package notify;

import android.app.Activity;
import android.app.ProgressDialog;

public final class Notify {

    public static ProgressDialog dialog;

    public static void progress(Activity activity) {
        // Any earlier dialog is dismissed first, so it is not left on screen.
        dismiss();
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }
}
