/*
 * Fluent runtime-permission request: with binds an Activity, param adds permission names, and
 * execute either reports success at once or asks the system. While permissions are being
 * requested, the callback waits in the static pending field until the activity passes the grant
 * results to onResult, which delivers them once and then clears the field.
 */
package request;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import dispatch.Callback;

public final class Request {

    public static Callback pending;
    public final Activity activity;
    public final List<String> params = new ArrayList<>();

    private Request(Activity activity) {
        this.activity = activity;
    }

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    public Request param(String permission) {
        params.add(permission);
        return this;
    }

    public void execute(Callback callback) {
        boolean granted = true;
        // With no params the loop never runs, so granted stays true and execute succeeds at once.
        for (String p : params) granted &= activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            callback.onResult(true);
        } else {
            pending = callback;
            activity.requestPermissions(params.toArray(new String[0]), 1);
        }
    }

    public static void onResult(int[] results) {
        // An empty results array counts as denied.
        boolean granted = results.length > 0;
        for (int r : results) granted &= r == PackageManager.PERMISSION_GRANTED;
        if (pending != null) pending.onResult(granted);
        pending = null;
    }
}
