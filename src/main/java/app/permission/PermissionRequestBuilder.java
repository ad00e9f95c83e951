/*
 * Mutable state for a permission request: context, host, a state code, the permission groups, and
 * result sets sorted by outcome.
 */
package app.permission;

import android.content.Context;

import java.util.Collection;
import java.util.Set;

public final class PermissionRequestBuilder {
    public int state;
    public Set<String> granted, denied, permanentlyDenied, forwarded, pendingDenied, pendingPermanentlyDenied;
    public Context context;
    public Object host;
    public Collection<String> normalPermissions, specialPermissions;
}
