package viewtree;

import java.util.WeakHashMap;

public final class ViewCache {
    public static WeakHashMap viewMap;
}
