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

    public SettingDanmuClickListener(SettingDanmuActivity settingDanmuActivity, int i) {
        this.mode = i;
        this.activity = settingDanmuActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingDanmuActivity settingDanmuActivity = this.activity;
        switch (this.mode) {
            case 0:
                settingDanmuActivity.getClass();
                android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2 holder = new android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2(settingDanmuActivity, 13);
                Dialog dialog = (alert.AppDialog) holder.oOoOoOo0oO0oO0o0;
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                databinding.SliderDialogBinding sliderBinding = (databinding.SliderDialogBinding) holder.oOoO0OoO0oOo0oOo;
                sliderBinding.slider.setValue(setting.Setting.getDanmuSpeed());
                dialogs.SliderChangeListener changeListener = new dialogs.SliderChangeListener(3, holder);
                Slider slider = sliderBinding.slider;
                slider.changeListeners.add(changeListener);
                slider.setOnKeyListener(new dialogs.SliderKeyListener(3, holder));
                return;
            case 1:
                settingDanmuActivity.getClass();
                danmu.DanmuDialog danmuDialog = new danmu.DanmuDialog(settingDanmuActivity);
                Dialog dialog2 = (alert.AppDialog) danmuDialog.dialog;
                dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog2.show();
                databinding.SliderDialogBinding sliderBinding2 = (databinding.SliderDialogBinding) danmuDialog.binding;
                sliderBinding2.slider.setValue(setting.Setting.getDanmuSize());
                dialogs.SliderChangeListener changeListener2 = new dialogs.SliderChangeListener(2, danmuDialog);
                Slider slider2 = sliderBinding2.slider;
                slider2.changeListeners.add(changeListener2);
                slider2.setOnKeyListener(new dialogs.SliderKeyListener(2, danmuDialog));
                return;
            case 2:
                settingDanmuActivity.getClass();
                String str = NPStringFog.decode("");
                boolean enabled = com.github.catvod.utils.Prefs.getBoolean(str, true);
                com.github.catvod.utils.Prefs.put(!enabled, str);
                ((TextView) settingDanmuActivity.binding.switchText).setText(settingDanmuActivity.getString(com.github.catvod.utils.Prefs.getBoolean(str, true) ? R.string.setting_on : R.string.setting_off));
                return;
            case 3:
                settingDanmuActivity.getClass();
                android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2 holder2 = new android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2(settingDanmuActivity, 12);
                Dialog dialog3 = (alert.AppDialog) holder2.oOoOoOo0oO0oO0o0;
                dialog3.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog3.show();
                databinding.SliderDialogBinding sliderBinding3 = (databinding.SliderDialogBinding) holder2.oOoO0OoO0oOo0oOo;
                sliderBinding3.slider.setValue(setting.Setting.getDanmuAlpha());
                dialogs.SliderChangeListener changeListener3 = new dialogs.SliderChangeListener(1, holder2);
                Slider slider3 = sliderBinding3.slider;
                slider3.changeListeners.add(changeListener3);
                slider3.setOnKeyListener(new dialogs.SliderKeyListener(1, holder2));
                return;
            default:
                settingDanmuActivity.getClass();
                String str2 = NPStringFog.decode("");
                int stored = com.github.catvod.utils.Prefs.getInt(str2, 2);
                // Clamp the stored level, then step to the next one, wrapping after the last
                int clamped = Math.min(Math.max(stored, 0), 3);
                int i = clamped != settingDanmuActivity.levels.length - 1 ? clamped + 1 : 0;
                com.github.catvod.utils.Prefs.put(i, str2);
                ((TextView) settingDanmuActivity.binding.levelText).setText(settingDanmuActivity.levels[i]);
                return;
        }
    }
}
