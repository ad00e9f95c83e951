// Stand-in for the theme-aware resource drawable loader (AppCompatResources role): loads through the context's theme.
package com.bumptech.glide;

public class oOoOoOo0O0O0oO0o {
    public static android.graphics.drawable.Drawable oOoOoO0oOo0oO0O0(android.content.Context context, int resId) {
        return context.getDrawable(resId);
    }
}
