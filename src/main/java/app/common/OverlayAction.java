/*
 * Runnable that, for type 0, finishes the context as an Activity, and for any other type writes an
 * install profile on a new thread so the caller does not wait.
 */
package app.common;

import android.app.Activity;
import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

public final class OverlayAction implements Runnable {
    public final Context context;
    public final int type;

    public OverlayAction(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void run() {
        // Type 0 requires the context to be an Activity; any other Context makes the cast fail.
        if (type == 0) ((Activity) context).finish();
        else new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}
