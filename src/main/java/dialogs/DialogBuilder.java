/*
 * Minimal builder that stores a view and creates an AppDialog for the saved context. The view is
 * set as content only when one was given, and each create call builds a new dialog.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import ui.AppDialog;

public class DialogBuilder {
    private final Context context;
    private View view;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setView(View view) {
        this.view = view;
        // Returns this so calls can be chained, for example new
        // DialogBuilder(context).setView(view).create().
        return this;
    }

    public Dialog create() {
        AppDialog dialog = new AppDialog(context);
        if (view != null) {
            dialog.setContentView(view);
        }
        return dialog;
    }
}
