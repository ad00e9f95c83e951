/*
 * Resolves a drawable resource through Context.getDrawable, which throws
 * Resources.NotFoundException for a missing id.
 */
package contexts;

public class ContextDrawables {
    public static android.graphics.drawable.Drawable getDrawable(android.content.Context context, int resId) {
        return context.getDrawable(resId);
    }
}
