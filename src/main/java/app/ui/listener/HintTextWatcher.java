/*
 * Watches the input field of one of three dialogs and completes a typed prefix, using that
 * dialog's hintShown flag so the completion happens at most once until the field is emptied again.
 * The constructor's type says which dialog the listener is: 0 is a ConfigDialog, 1 a SettingDialog
 * and anything else a SearchDialog, and the cast throws if the wrong one was passed. While the
 * flag is set, a match against fixed text clears the flag and appends, inserts or replaces text.
 * Text longer than one character also clears the flag, and an empty field sets it again.
 */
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
    /**
     * Stored under the dismiss listener type but only used after being cast to the concrete dialog
     * chosen by type.
     */
    public final DialogInterface.OnDismissListener listener;

    public HintTextWatcher(DialogInterface.OnDismissListener onDismissListener, int dialogType) {
        this.type = dialogType;
        this.listener = onDismissListener;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The whole current text is examined on every change, and start, before and count are
        // ignored.
        int dialogType = this.type;
        String text = charSequence.toString();
        switch (dialogType) {
            case 0:
                ConfigDialog configDialog = (ConfigDialog) this.listener;
                boolean configHintShown = configDialog.hintShown;
                SwitchableBinding switchableBinding = configDialog.binding;
                // The comparison ignores case, so a match typed in any letter case triggers the
                // completion.
                if (configHintShown && NPStringFog.decode("").equalsIgnoreCase(text)) {
                    // The flag is cleared before appending because editing the field fires this
                    // watcher again, and the second call must not complete the text a second time.
                    configDialog.hintShown = false;
                    ((CustomEditText) switchableBinding.inputText).append(NPStringFog.decode(""));
                    return;
                }
                if (configDialog.hintShown && NPStringFog.decode("").equalsIgnoreCase(text)) {
                    configDialog.hintShown = false;
                    ((CustomEditText) switchableBinding.inputText).append(NPStringFog.decode(""));
                    return;
                }
                if (configDialog.hintShown && NPStringFog.decode("").equalsIgnoreCase(text)) {
                    configDialog.hintShown = false;
                    ((CustomEditText) switchableBinding.inputText).append(NPStringFog.decode(""));
                    return;
                } else if (text.length() > 1) {
                    configDialog.hintShown = false;
                    return;
                } else {
                    // Re-arm the completion once the field is cleared
                    if (text.length() == 0) {
                        configDialog.hintShown = true;
                        return;
                    }
                    // A single character that matched nothing leaves the flag unchanged, so the
                    // next change can still match.
                    return;
                }
            case 1:
                SettingDialog settingDialog = (SettingDialog) this.listener;
                boolean settingHintShown = settingDialog.hintShown;
                InputBinding inputBinding = settingDialog.binding;
                if (settingHintShown && NPStringFog.decode("").equalsIgnoreCase(text)) {
                    settingDialog.hintShown = false;
                    inputBinding.input.append(NPStringFog.decode(""));
                    return;
                }
                if (settingDialog.hintShown && NPStringFog.decode("").equalsIgnoreCase(text)) {
                    settingDialog.hintShown = false;
                    inputBinding.input.append(NPStringFog.decode(""));
                    return;
                }
                // Unlike the other dialogs, any single character triggers a completion here while
                // the flag is set. The fixed text is inserted at position 0, ahead of what was
                // typed, so one typed character ends up after the inserted prefix.
                if (settingDialog.hintShown && text.length() == 1) {
                    settingDialog.hintShown = false;
                    inputBinding.input.getText().insert(0, NPStringFog.decode(""));
                    return;
                } else if (text.length() > 1) {
                    settingDialog.hintShown = false;
                    return;
                } else {
                    if (text.length() == 0) {
                        settingDialog.hintShown = true;
                        return;
                    }
                    return;
                }
            default:
                SearchDialog searchDialog = (SearchDialog) this.listener;
                boolean searchHintShown = searchDialog.hintShown;
                InputBinding searchBinding = searchDialog.binding;
                if (searchHintShown && NPStringFog.decode("").equalsIgnoreCase(text)) {
                    searchDialog.hintShown = false;
                    // The search dialog replaces the whole text with setText instead of appending
                    // to it.
                    searchBinding.input.setText(NPStringFog.decode(""));
                    return;
                }
                if (searchDialog.hintShown && NPStringFog.decode("").equalsIgnoreCase(text)) {
                    searchDialog.hintShown = false;
                    // This match replaces the text with Constants.PRESET rather than with a fixed
                    // string.
                    searchBinding.input.setText(Constants.PRESET);
                    return;
                } else if (text.length() > 1) {
                    searchDialog.hintShown = false;
                    return;
                } else {
                    if (text.length() == 0) {
                        searchDialog.hintShown = true;
                        return;
                    }
                    return;
                }
        }
    }
}
