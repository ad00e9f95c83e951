/*
 * Owns a cache bitmap, its canvas and an optional grid of tile bitmaps; recycle zeroes the size,
 * drops the canvas and recycles every tile and the main bitmap.
 */
package display;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class DrawingCacheHolder {
    public int width, height, density;
    public Bitmap bitmap;
    public Canvas canvas;
    public Bitmap[][] tiles;

    public void clearTiles() {
        // Null tiles are skipped, and tiles is cleared afterwards, so a second call does nothing.
        if (tiles != null) for (Bitmap[] row : tiles) for (Bitmap tile : row) if (tile != null) tile.recycle();
        tiles = null;
    }

    public void recycle() {
        width = height = 0;
        canvas = null;
        clearTiles();
        if (bitmap != null) bitmap.recycle();
        bitmap = null;
    }
}
