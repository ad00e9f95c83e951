// Stand-in for androidx.core's MenuHostHelper: holds the menu providers.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    public final CopyOnWriteArrayList<Object> providers = new CopyOnWriteArrayList<>();
}
