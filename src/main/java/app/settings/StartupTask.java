/*
 * Runnable with two jobs selected by kind. Kind 0 fetches a JSON document from an address built
 * around the manager's forceUpdate flag. When a stored switch is on and the reported version
 * qualifies, it posts an UpdateTask with the URL and MD5. Any other kind schedules an
 * OverlayAction on the main looper after a delay of five to six seconds.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.bumptech.glide.manager.oOoOo0o0OoO0Oo0o_2;
import com.fongmi.android.tv.App;
import com.github.catvod.utils.Storage;

import java.util.Random;

import app.data.TextSource;

import app.update.ui.UpdateTask;

import app.common.OverlayAction;

import app.compat.Handlers;

import obfuse.NPStringFog;

import org.json.JSONObject;

public final class StartupTask implements Runnable {
    public final Object target;
    public final Context context;
    public final int kind;

    public StartupTask(Object target, Context context, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String suffix = NPStringFog.decode("");
                Activity activity = (Activity) this.context;
                oOoOo0o0OoO0Oo0o_2 manager = (oOoOo0o0OoO0Oo0o_2) this.target;
                try {
                    String label = "";
                    if (manager.forceUpdate) label = NPStringFog.decode("");
                    else label = NPStringFog.decode("");
                    String prefix = NPStringFog.decode("");
                    // The address is the prefix, then the mode label, then the suffix; any load or
                    // parse failure lands in the catch below and nothing is posted.
                    String response = TextSource.load(new StringBuilder(prefix).append(label).append(suffix).toString());
                    JSONObject object = new JSONObject(response);
                    // optString and optInt return an empty string and 0 for missing fields, so a
                    // reply without versionCode passes neither version check.
                    String url = object.optString(NPStringFog.decode(""));
                    String md5 = object.optString(NPStringFog.decode(""));
                    int versionCode = object.optInt(NPStringFog.decode(""));
                    // The stored switch defaults to false, so no update is offered until it has
                    // been set.
                    if (Storage.getBoolean(NPStringFog.decode(""), false)) {
                        if (manager.forceUpdate) {
                            // In forceUpdate mode version 261 itself is enough, as long as the URL
                            // differs from the given string; otherwise the version must exceed
                            // 261, so 261 posts only in forceUpdate mode.
                            if ((!url.equals(NPStringFog.decode(""))) && versionCode >= 261) App.post(new UpdateTask(manager, activity, url, md5, 3));
                        }
                        else {
                            if (versionCode > 261) App.post(new UpdateTask(manager, activity, url, md5, 3));
                        }
                    }
                } catch (Exception e) { e.printStackTrace(); }
            } break;
            default: {
                ProfileInstallerInitializer pii = (ProfileInstallerInitializer) this.target;
                pii.getClass();
                Handler handler;
                Context context = this.context;
                if (Build.VERSION.SDK_INT >= 28) handler = Handlers.create(Looper.getMainLooper());
                else {
                    Looper looper = Looper.getMainLooper();
                    handler = new Handler(looper);
                }
                // Post after 5 seconds plus a random extra delay below one second
                int delayMin = 5000;
                // Math.max(1000, 1) is 1000, so nextInt yields 0..999 and the delay falls in
                // 5000..5999 ms.
                delayMin += new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new OverlayAction(context, 1), delayMin);
            } break;
        }
    }
}
