/*
 * Callbacks for a bounds step and for a finished decode; the latter may throw IOException.
 */
package bitmap;

import android.graphics.Bitmap;

import java.io.IOException;

import pool.BitmapPool;

public interface DecodeCallbacks {
    void onObtainBounds();

    void onDecodeComplete(BitmapPool pool, Bitmap bitmap) throws IOException;
}
