/*
 * Handles clicks on the owner's dialog in one of two modes chosen by kind. Mode 0 downloads from a
 * URL, whose middle part depends on the owner's forceUpdate flag, into a file from Storage. Any
 * other kind stores false under a setting key and closes the owner's dialog.
 */
package app.settings;

import android.view.View;

import com.bumptech.glide.manager.oOoOo0o0OoO0Oo0o_2;
import com.github.catvod.utils.Storage;

import java.io.File;

import app.ui.binding.DialogBinding;

import app.view.util.ViewStateHelper;

import app.common.Transition;
import app.common.BaseDialog;

import obfuse.NPStringFog;

public final class DownloadClickListener implements View.OnClickListener {
    public final oOoOo0o0OoO0Oo0o_2 owner;
    public final int kind;

    public DownloadClickListener(oOoOo0o0OoO0Oo0o_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                oOoOo0o0OoO0Oo0o_2 owner = this.owner;
                ((DialogBinding) owner.binding).button.setEnabled(false);
                String variant = "".concat(owner.forceUpdate ? NPStringFog.decode("") : NPStringFog.decode(""));
                String url = ViewStateHelper.compose(NPStringFog.decode(""), variant, "");
                File file = Storage.getFile(NPStringFog.decode(""));
                new android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2(url, file, owner).startDownload();
                return;
            }
            default: {
                oOoOo0o0OoO0Oo0o_2 owner = this.owner;
                // Throws NullPointerException for a null owner before any setting is written.
                owner.getClass();
                Storage.put(Boolean.FALSE, NPStringFog.decode(""));
                try {
                    // A failed cast or dismissal is caught and ignored, so the stored false
                    // remains even if the dialog cannot be closed.
                    BaseDialog dialog = (Transition) owner.dialog;
                    if (dialog != null) dialog.dismiss();
                } catch (Exception ignored) {}
            }
        }
    }
}
