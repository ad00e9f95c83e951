package app.ui.listener;

import android.content.DialogInterface;

import databinding.InputBinding;
import app.ui.binding.SwitchableBinding;
import text.TextWatcherAdapter;

import com.fongmi.android.tv.ui.custom.CustomEditText;
import com.github.catvod.utils.Constants;

import obfuse.NPStringFog;

public final class HintTextWatcher extends TextWatcherAdapter {

    public final int type;
    public final DialogInterface.OnDismissListener listener;

    public HintTextWatcher(DialogInterface.OnDismissListener onDismissListener, int i) {
        this.type = i;
        this.listener = onDismissListener;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.type;
        String charSequence2 = charSequence.toString();
        switch (i4) {
            case 0:
                ConfigDialog configDialog = (ConfigDialog) this.listener;
                boolean z = configDialog.hintShown;
                SwitchableBinding switchableBinding = configDialog.binding;
                if (z && NPStringFog.decode("").equalsIgnoreCase(charSequence2)) {
                    configDialog.hintShown = false;
                    ((CustomEditText) switchableBinding.inputText).append(NPStringFog.decode(""));
                    return;
                }
                if (configDialog.hintShown && NPStringFog.decode("").equalsIgnoreCase(charSequence2)) {
                    configDialog.hintShown = false;
                    ((CustomEditText) switchableBinding.inputText).append(NPStringFog.decode(""));
                    return;
                }
                if (configDialog.hintShown && NPStringFog.decode("").equalsIgnoreCase(charSequence2)) {
                    configDialog.hintShown = false;
                    ((CustomEditText) switchableBinding.inputText).append(NPStringFog.decode(""));
                    return;
                } else if (charSequence2.length() > 1) {
                    configDialog.hintShown = false;
                    return;
                } else {
                    // Re-arm the completion once the field is cleared
                    if (charSequence2.length() == 0) {
                        configDialog.hintShown = true;
                        return;
                    }
                    return;
                }
            case 1:
                SettingDialog settingDialog = (SettingDialog) this.listener;
                boolean z2 = settingDialog.hintShown;
                InputBinding inputBinding = settingDialog.binding;
                if (z2 && NPStringFog.decode("").equalsIgnoreCase(charSequence2)) {
                    settingDialog.hintShown = false;
                    inputBinding.input.append(NPStringFog.decode(""));
                    return;
                }
                if (settingDialog.hintShown && NPStringFog.decode("").equalsIgnoreCase(charSequence2)) {
                    settingDialog.hintShown = false;
                    inputBinding.input.append(NPStringFog.decode(""));
                    return;
                }
                if (settingDialog.hintShown && charSequence2.length() == 1) {
                    settingDialog.hintShown = false;
                    inputBinding.input.getText().insert(0, NPStringFog.decode(""));
                    return;
                } else if (charSequence2.length() > 1) {
                    settingDialog.hintShown = false;
                    return;
                } else {
                    if (charSequence2.length() == 0) {
                        settingDialog.hintShown = true;
                        return;
                    }
                    return;
                }
            default:
                SearchDialog searchDialog = (SearchDialog) this.listener;
                boolean z3 = searchDialog.hintShown;
                InputBinding inputBinding2 = searchDialog.binding;
                if (z3 && NPStringFog.decode("").equalsIgnoreCase(charSequence2)) {
                    searchDialog.hintShown = false;
                    inputBinding2.input.setText(NPStringFog.decode(""));
                    return;
                }
                if (searchDialog.hintShown && NPStringFog.decode("").equalsIgnoreCase(charSequence2)) {
                    searchDialog.hintShown = false;
                    inputBinding2.input.setText(Constants.PRESET);
                    return;
                } else if (charSequence2.length() > 1) {
                    searchDialog.hintShown = false;
                    return;
                } else {
                    if (charSequence2.length() == 0) {
                        searchDialog.hintShown = true;
                        return;
                    }
                    return;
                }
        }
    }
}
