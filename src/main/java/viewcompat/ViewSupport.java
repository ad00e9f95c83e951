package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public class ViewSupport {
    public static WeakHashMap<View, Object> viewMap;

    public static void offsetHorizontally(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
