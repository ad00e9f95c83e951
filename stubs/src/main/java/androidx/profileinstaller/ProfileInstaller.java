// Stand-in for androidx.profileinstaller.ProfileInstaller: no ART profile is written off a device.
package androidx.profileinstaller;

import android.content.Context;

public class ProfileInstaller {
    public static void writeProfile(Context context) {
    }
}
