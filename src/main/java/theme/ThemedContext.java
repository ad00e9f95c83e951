/*
 * Context wrapper whose theme can be swapped by setting the theme field; when that field is null,
 * getTheme falls back to the wrapper's own theme.
 */
package theme;

import android.content.res.Resources;

public class ThemedContext extends android.view.ContextThemeWrapper {
    public Resources.Theme theme;

    public ThemedContext(android.content.Context base) {
        super(base, 0);
    }

    @Override
    public Resources.Theme getTheme() {
        return theme != null ? theme : super.getTheme();
    }
}
