// Stand-in for Glide's InputStreamRewinder.Factory: keeps the array pool it reads through.
package com.bumptech.glide.load.data;

public class oOoOoO0oOoO0OoOo_2 {
    public final pool.ArrayPool pool;

    public oOoOoO0oOoO0OoOo_2(pool.ArrayPool pool) {
        this.pool = pool;
    }
}
