// Stand-in for appcompat's AppCompatResources: loads a drawable through the context's theme.
package androidx.appcompat.content.res;

public class AppCompatResources {
    public static android.graphics.drawable.Drawable getDrawable(android.content.Context context, int resId) {
        return context.getDrawable(resId);
    }
}
