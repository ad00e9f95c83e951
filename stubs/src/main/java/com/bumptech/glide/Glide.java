// Stand-in for the Glide singleton: its bitmap pool, context and array pool (passed to the request managers).
package com.bumptech.glide;

public class Glide {
    public final pool.BitmapPool bitmapPool;
    public final GlideContext glideContext;
    public final pool.ArrayPool arrayPool;

    public Glide(GlideContext context, pool.BitmapPool bitmapPool, pool.ArrayPool arrayPool) {
        glideContext = context;
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }
}
