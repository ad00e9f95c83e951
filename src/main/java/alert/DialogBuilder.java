/*
 * Collects a view and a cancelable flag in a shared Params object, which subclasses also read, and
 * turns them into a ModalDialog on create.
 */
package alert;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import widget.ModalDialog;

public class DialogBuilder {
    public final Activity activity;
    public final Params params = new Params();

    public DialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public DialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public Dialog create() {
        ModalDialog dialog = new ModalDialog(activity);
        // The content is set only when a view was given, so create without setView yields a dialog
        // with no content view.
        if (params.view != null) dialog.setContentView(params.view);
        dialog.setCancelable(params.cancelable);
        return dialog;
    }

    public static final class Params {
        public View view;
        /**
         * Dialogs stay cancelable unless a caller clears this flag.
         */
        public boolean cancelable = true;
        public CharSequence message;
    }
}
