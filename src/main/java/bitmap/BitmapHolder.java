/*
 * Pairs a bitmap with the BitmapPool given alongside it; get returns the stored bitmap.
 */
package bitmap;

import android.graphics.Bitmap;

import pool.BitmapPool;

public class BitmapHolder {
    public final BitmapPool pool;
    public final Bitmap bitmap;

    public BitmapHolder(BitmapPool pool, Bitmap bitmap) {
        this.pool = pool;
        this.bitmap = bitmap;
    }

    public Bitmap get() {
        return bitmap;
    }
}
