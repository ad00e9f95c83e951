/*
 * Gathers seven Android manifest permission names into one shared collection.
 */
package app.specialperm;

import android.Manifest;

import java.util.Arrays;
import java.util.Collection;

public final class SpecialPermissions {
    /**
     * Arrays.asList returns a fixed-size list backed by an array: set works, but add and remove
     * throw UnsupportedOperationException.
     */
    public static final Collection<String> ALL = Arrays.asList(Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.WRITE_SETTINGS, Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BODY_SENSORS_BACKGROUND);
}
