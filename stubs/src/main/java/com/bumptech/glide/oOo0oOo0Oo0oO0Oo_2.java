// Stand-in for the Glide singleton: its bitmap pool, context and array pool.
package com.bumptech.glide;

public class oOo0oOo0Oo0oO0Oo_2 {
    public final pool.BitmapPool oOo0oO0o0O0O0Oo0;
    public final oOoO0o0oOo0oO0Oo_2 oOoOoO0oOoO0OoOo;
    public final pool.ArrayPool oOoOoOo0oO0oO0o0;

    public oOo0oOo0Oo0oO0Oo_2(oOoO0o0oOo0oO0Oo_2 context, pool.BitmapPool bitmapPool, pool.ArrayPool arrayPool) {
        oOoOoO0oOoO0OoOo = context;
        oOo0oO0o0O0O0Oo0 = bitmapPool;
        oOoOoOo0oO0oO0o0 = arrayPool;
    }
}
