/*
 * Draws comment text onto a canvas with one shared anti-aliased paint, one row per line, advancing
 * by the paint's font spacing.
 */
package display;

import android.graphics.Canvas;
import android.graphics.Paint;

import comments.Comment;

public class Displayer {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int width, densityDpi, maxTileWidth, maxTileHeight, maxCacheWidth, maxCacheHeight;
    public boolean hardwareAccelerated;

    public void drawComment(Comment comment, Canvas canvas, float left, float top, boolean fromCache) {
        // Ascent is negative, so subtracting it moves the baseline down and the text's top sits at
        // top.
        float y = top - paint.ascent();
        // When lines is null, the whole text is drawn as a single line.
        for (String line : comment.lines != null ? comment.lines : new String[]{String.valueOf(comment.text)}) {
            canvas.drawText(line, left, y, paint);
            y += paint.getFontSpacing();
        }
    }
}
