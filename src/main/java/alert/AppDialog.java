/*
 * ModalDialog subclass that adds nothing beyond passing the context to its parent.
 */
package alert;

import android.content.Context;

import widget.ModalDialog;

public class AppDialog extends ModalDialog {
    public AppDialog(Context context) {
        super(context);
    }
}
