/*
 * Tracks the most recently created or resumed Activity in one shared instance, through a weak
 * reference, so the Activity can still be garbage collected. It gets these events only after being
 * registered as lifecycle callbacks; the other callbacks do nothing.
 */
package appstate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class ContextHolder implements Application.ActivityLifecycleCallbacks {
    public static final ContextHolder instance = new ContextHolder();
    /**
     * Starts as an empty reference, so get returns null before any Activity arrives; the field is
     * typed Object, so readers must cast it.
     */
    public volatile Object value = new WeakReference<Context>(null);

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
        // A new reference replaces the old one on each event, so readers see the latest Activity.
        value = new WeakReference<Context>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        value = new WeakReference<Context>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
