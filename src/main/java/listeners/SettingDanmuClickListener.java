/*
 * Routes clicks on the danmu settings screen, and the mode given at construction picks the branch.
 * Modes 0, 1 and 3 open a slider dialog for speed, size and alpha. Each slider is seeded from the
 * current Setting value and wired to slider listeners built with type numbers 3, 2 and 1. Mode 2
 * flips a boolean preference, and any other mode steps a level preference. Both of those branches
 * then refresh their label on the activity's binding.
 */
package listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.fongmi.android.tv.ui.activity.SettingDanmuActivity;
import com.google.android.material.slider.Slider;
import com.xhfy.live.R;

import obfuse.NPStringFog;

public final class SettingDanmuClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingDanmuActivity activity;

    public SettingDanmuClickListener(SettingDanmuActivity settingDanmuActivity, int option) {
        this.mode = option;
        this.activity = settingDanmuActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingDanmuActivity settingDanmuActivity = this.activity;
        switch (this.mode) {
            case 0:
                // getClass() only dereferences the activity, so a null activity fails here with
                // NullPointerException before any dialog is built.
                settingDanmuActivity.getClass();
                android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2 holder = new android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2(settingDanmuActivity, 13);
                Dialog dialog = (alert.AppDialog) holder.oOoOoOo0oO0oO0o0;
                // Clears the window's default background, so only what the dialog layout draws is
                // visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                databinding.SliderDialogBinding sliderBinding = (databinding.SliderDialogBinding) holder.oOoO0OoO0oOo0oOo;
                // The slider value is set before the change listener is added, so this initial
                // value is not reported to that listener.
                sliderBinding.slider.setValue(setting.Setting.getDanmuSpeed());
                // The change listener and the key listener both get type 3 and the same holder, so
                // slider drags and key presses are routed alike.
                dialogs.SliderChangeListener changeListener = new dialogs.SliderChangeListener(3, holder);
                Slider slider = sliderBinding.slider;
                slider.changeListeners.add(changeListener);
                slider.setOnKeyListener(new dialogs.SliderKeyListener(3, holder));
                return;
            case 1:
                settingDanmuActivity.getClass();
                danmu.DanmuDialog danmuDialog = new danmu.DanmuDialog(settingDanmuActivity);
                // This follows the same sequence as mode 0, but the dialog and binding come from a
                // DanmuDialog, the slider starts at the size setting, and both listeners use type
                // 2.
                Dialog sizeDialog = (alert.AppDialog) danmuDialog.dialog;
                sizeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                sizeDialog.show();
                databinding.SliderDialogBinding sizeBinding = (databinding.SliderDialogBinding) danmuDialog.binding;
                sizeBinding.slider.setValue(setting.Setting.getDanmuSize());
                dialogs.SliderChangeListener sizeListener = new dialogs.SliderChangeListener(2, danmuDialog);
                Slider sizeSlider = sizeBinding.slider;
                sizeSlider.changeListeners.add(sizeListener);
                sizeSlider.setOnKeyListener(new dialogs.SliderKeyListener(2, danmuDialog));
                return;
            case 2:
                settingDanmuActivity.getClass();
                String switchKey = NPStringFog.decode("");
                // An unset key reads as true, so when nothing is stored yet the first click stores
                // false.
                boolean enabled = com.github.catvod.utils.Prefs.getBoolean(switchKey, true);
                // Prefs.put takes the value first and the key second. The label below re-reads the
                // stored value rather than using the local flag.
                com.github.catvod.utils.Prefs.put(!enabled, switchKey);
                ((TextView) settingDanmuActivity.binding.switchText).setText(settingDanmuActivity.getString(com.github.catvod.utils.Prefs.getBoolean(switchKey, true) ? R.string.setting_on : R.string.setting_off));
                return;
            case 3:
                settingDanmuActivity.getClass();
                android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2 alphaHolder = new android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2(settingDanmuActivity, 12);
                // This follows the same sequence as mode 0, using holder variant 12, the alpha
                // setting and type 1 for both listeners.
                Dialog alphaDialog = (alert.AppDialog) alphaHolder.oOoOoOo0oO0oO0o0;
                alphaDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alphaDialog.show();
                databinding.SliderDialogBinding alphaBinding = (databinding.SliderDialogBinding) alphaHolder.oOoO0OoO0oOo0oOo;
                alphaBinding.slider.setValue(setting.Setting.getDanmuAlpha());
                dialogs.SliderChangeListener alphaListener = new dialogs.SliderChangeListener(1, alphaHolder);
                Slider alphaSlider = alphaBinding.slider;
                alphaSlider.changeListeners.add(alphaListener);
                alphaSlider.setOnKeyListener(new dialogs.SliderKeyListener(1, alphaHolder));
                return;
            default:
                settingDanmuActivity.getClass();
                String levelKey = NPStringFog.decode("");
                // Defaults to level 2 when nothing is stored.
                int stored = com.github.catvod.utils.Prefs.getInt(levelKey, 2);
                // Clamp the stored level, then step to the next one, wrapping after the last
                int clamped = Math.min(Math.max(stored, 0), 3);
                // Worked example with four levels: a stored 1 becomes 2 and a stored 3 wraps to 0.
                // An out-of-range 9 clamps to 3 and also wraps to 0, while a stored -1 clamps to 0
                // and becomes 1.
                int nextLevel = clamped != settingDanmuActivity.levels.length - 1 ? clamped + 1 : 0;
                // The new level is saved first, and the label then shows the entry of levels at
                // that same index.
                com.github.catvod.utils.Prefs.put(nextLevel, levelKey);
                ((TextView) settingDanmuActivity.binding.levelText).setText(settingDanmuActivity.levels[nextLevel]);
                return;
        }
    }
}
