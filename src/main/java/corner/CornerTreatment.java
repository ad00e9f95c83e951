/*
 * Clips a view to a rounded rectangle of the given radius. The outline is rebuilt from the view's
 * current width and height each time it is queried, so it follows later resizes.
 */
package corner;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class CornerTreatment {
    public static void setClipToRoundedOutline(View view, int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
