// Stand-in for appcompat's Toolbar: only its menu host.
package androidx.appcompat.widget;

import androidx.core.view.MenuHostHelper;

public class Toolbar {
    public final MenuHostHelper menuHost = new MenuHostHelper();
}
