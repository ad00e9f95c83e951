/*
 * Handles clicks for a config dialog, where one listener class serves several buttons and the type
 * passed to the constructor picks the action. Type 0 sends a request built from the dialog's owner
 * and passes a Callback holding the dialog. Type 1 starts playback through a new PlayerSupport.
 * Type 2 saves what was typed and hands the chosen config to the dialog's callback. Any other type
 * only dismisses the dialog.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.SwitchableBinding;
import dispatch.Callback;
import app.player.support.PlayerSupport;
import request.Request;
import util.StrUtil;

import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.ui.custom.CustomEditText;

import obfuse.NPStringFog;

public final class ConfigDialogClickListener implements View.OnClickListener {

    /**
     * Fixed at construction and read on every click to choose the branch in onClick.
     */
    public final int type;
    public final ConfigDialog dialog;

    public ConfigDialogClickListener(ConfigDialog configDialog, int i) {
        this.type = i;
        this.dialog = configDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ConfigDialog configDialog = this.dialog;
                Request.with(configDialog.owner).param(NPStringFog.decode("")).execute(new Callback(18, configDialog));
                return;
            case 1:
                ConfigDialog configDialog2 = this.dialog;
                PlayerSupport playerSupport = new PlayerSupport();
                // The new PlayerSupport is enabled before play is called on the dialog's owner.
                playerSupport.enabled = true;
                playerSupport.play(configDialog2.owner);
                return;
            case 2:
                ConfigDialog configDialog3 = this.dialog;
                SwitchableBinding switchableBinding = configDialog3.binding;
                // The bottom view holds an optional name, while the input text is trimmed and then
                // normalized by StrUtil into the url used below.
                String trim = ((TextView) switchableBinding.bottomView).getText().toString().trim();
                String normalize = StrUtil.normalize(((CustomEditText) switchableBinding.inputText).getText().toString().trim());
                // An editable dialog updates the stored config with the new url first
                if (configDialog3.editable) {
                    Config.find(configDialog3.url, configDialog3.type).url(normalize).update();
                }
                // This check runs after the editable update, so a cleared input removes the stored
                // entry keyed by the dialog's old url and type.
                if (normalize.isEmpty()) {
                    Config.delete(configDialog3.url, configDialog3.type);
                }
                // An empty name means the config is looked up by url and type alone, otherwise by
                // url, name and type. The result is handed to the callback before the dialog
                // closes.
                boolean empty = trim.isEmpty();
                configDialog3.callback.setConfig(empty ? Config.find(normalize, configDialog3.type) : Config.find(normalize, trim, configDialog3.type));
                configDialog3.dismissDialog.dismiss();
                return;
            default:
                this.dialog.dismissDialog.dismiss();
                return;
        }
    }
}
