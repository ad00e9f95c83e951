// Stand-in for Glide's InputStreamRewinder: its Factory keeps the array pool it reads through.
package com.bumptech.glide.load.data;

public final class InputStreamRewinder {
    public static final class Factory {
        public final pool.ArrayPool pool;

        public Factory(pool.ArrayPool pool) {
            this.pool = pool;
        }
    }
}
