/*
 * Builds a platform AlertDialog instead of the base ModalDialog. The dialog combines this
 * builder's title resource and positive button with the message, view and cancelable flag held in
 * the inherited params.
 */
package alert;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public final class AlertBuilder extends DialogBuilder {

    private int title;
    private int positive;
    private DialogInterface.OnClickListener listener;

    public AlertBuilder(Activity activity) {
        super(activity);
    }

    public AlertBuilder setTitle(int title) {
        this.title = title;
        return this;
    }

    public AlertBuilder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
        this.positive = text;
        this.listener = listener;
        return this;
    }

    /**
     * The setters only store values and nothing is built until create runs, so setters called
     * afterwards do not change a dialog already returned.
     */
    @Override
    public Dialog create() {
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(params.message).setView(params.view)
                .setPositiveButton(positive, listener).setCancelable(params.cancelable).create();
    }
}
