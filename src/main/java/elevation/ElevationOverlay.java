/*
 * Holds a single flag, themeEnabled, fixed at construction.
 */
package elevation;

public class ElevationOverlay {
    public final boolean themeEnabled;

    public ElevationOverlay(boolean themeEnabled) {
        this.themeEnabled = themeEnabled;
    }
}
