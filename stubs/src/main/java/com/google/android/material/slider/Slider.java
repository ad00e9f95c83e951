// Stand-in for material's Slider: keeps its value and calls its change listeners.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Slider extends View {

    public interface OnChangeListener {
        void onValueChange(Slider slider, float value, boolean fromUser);
    }

    public final List<OnChangeListener> changeListeners = new ArrayList<>();
    private float value;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
        // Listeners fire even when the value is unchanged, which Material's Slider skips.
        for (OnChangeListener listener : changeListeners) listener.onValueChange(this, value, false);
    }
}
