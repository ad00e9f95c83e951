/*
 * Dialog that is also Dismissable and a Transition; Dialog's own dismiss satisfies Dismissable.
 */
package widget;

import android.app.Dialog;
import android.content.Context;

import app.common.Transition;

public class ModalDialog extends Dialog implements Dismissable, Transition {
    public ModalDialog(Context context) {
        super(context);
    }
}
