/*
 * Inflates the slider dialog layout with no parent and keeps its root and its Material Slider,
 * found by id.
 */
package databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.slider.Slider;
import com.xhfy.live.R;

public final class SliderDialogBinding {
    public final View root;
    public final Slider slider;

    public SliderDialogBinding(Context context) {
        root = LayoutInflater.from(context).inflate(R.layout.dialog_slider, null);
        slider = root.findViewById(R.id.slider);
    }
}
