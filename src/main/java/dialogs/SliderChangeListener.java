/*
 * Stores a slider's value each time it changes, as an int when mode is 1 and as a float otherwise,
 * through one static helper that the key listener also uses.
 */
package dialogs;

import com.github.catvod.utils.Storage;
import com.google.android.material.slider.Slider;

import obfuse.NPStringFog;

public final class SliderChangeListener implements Slider.OnChangeListener {

    public final int mode;
    public final Object holder;

    public SliderChangeListener(int mode, Object holder) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        store(mode, value);
    }

    public static void store(int mode, float value) {
        // The int cast truncates toward zero, so in mode 1 a value of 2.7 is stored as 2.
        Storage.put(mode == 1 ? (Object) (int) value : (Object) value, NPStringFog.decode(""));
    }
}
