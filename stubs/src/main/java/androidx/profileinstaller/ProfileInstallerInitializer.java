// Stand-in for androidx.profileinstaller.ProfileInstallerInitializer: the start-up initializer that schedules the ART profile write.
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}
