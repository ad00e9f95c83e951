// Stand-in for androidx.profileinstaller.ProfileInstallerInitializer: the start-up initializer that schedules the ART profile write.
package androidx.profileinstaller;

import android.content.Context;

import app.settings.StartupTask;

public class ProfileInstallerInitializer {
    public void create(Context context) {
        new StartupTask(this, context, 1).run();
    }
}
