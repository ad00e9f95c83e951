/*
 * Pairs a type code and size with a DrawingCacheHolder; get returns that holder only once its
 * bitmap is set, otherwise null.
 */
package cache;

import display.DrawingCacheHolder;

public class DrawingCache {
    public final int type;
    public final Object holder = new DrawingCacheHolder();
    public int size;

    public DrawingCache(int type) {
        this.type = type;
    }

    public DrawingCacheHolder get() {
        DrawingCacheHolder cacheHolder = (DrawingCacheHolder) holder;
        return cacheHolder.bitmap == null ? null : cacheHolder;
    }
}
