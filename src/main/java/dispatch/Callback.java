/*
 * Handles a permission result for a config dialog: when granted, it fills the dialog's input with
 * the file URI of external storage; when denied, nothing changes.
 */
package dispatch;

import android.net.Uri;
import android.os.Environment;

import app.ui.listener.ConfigDialog;

public final class Callback {

    public final int type;
    public final Object target;

    public Callback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public void onResult(boolean granted) {
        // The target must be a ConfigDialog.
        if (granted) ((ConfigDialog) target).binding.inputText.setText(Uri.fromFile(Environment.getExternalStorageDirectory()).toString());
    }
}
