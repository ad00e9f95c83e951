/*
 * Runs one of four deferred actions, chosen by an integer kind, using an owner and three untyped
 * payloads that are cast differently for each kind. Kind 0 runs a parse on a ParseRunner and
 * counts down a latch in finally. Kind 1 hands a result to the runner's optional listener, then
 * calls onFinished. Kind 2 forwards a request to a dispatcher. Any other kind builds and shows an
 * update dialog. The payloads' runtime types must match the casts for the chosen kind, or run
 * throws ClassCastException.
 */
package app.update.ui;

import util.Strings;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.manager.oOoOo0o0OoO0Oo0o_2;
import com.fongmi.android.tv.bean.Parse;
import com.xhfy.live.R;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import dispatch.Callback;
import dispatch.Dispatcher;
import dispatch.Request;

import databinding.DialogUpdateBinding;

import widget.Dismissable;
import widget.ModalDialog;

import callback.RequestListener;

import app.settings.DownloadClickListener;

import alert.DialogBuilder;

import app.media.ResourceHolder;

import obfuse.NPStringFog;

public final class UpdateTask implements Runnable {

    public final int kind;
    public final Object first;
    public final Object owner;
    public final Object second;
    public final Object third;

    /**
     * All payloads are stored as plain Objects, and run casts them by kind, so their order here
     * must match what that kind expects.
     */
    public UpdateTask(Object owner, Object first, Object second, Object third, int taskKind) {
        this.kind = taskKind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * In this String overload the third payload comes before the second in the parameter list, so
     * callers pass thirdValue first and secondValue second.
     */
    public UpdateTask(Object owner, Object first, String thirdValue, String secondValue, int taskKind) {
        this.kind = taskKind;
        this.owner = owner;
        this.first = first;
        this.third = thirdValue;
        this.second = secondValue;
    }


    @Override
    public final void run() {
        Object owner = this.owner;
        int taskKind = this.kind;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        // kind selects which deferred action this runnable performs
        switch (taskKind) {
            case 0: {
                // A failed cast here is thrown before the try, so the latch is then never counted
                // down; once inside the try, a failing process is only printed, and a thread
                // awaiting the latch still resumes.
                CountDownLatch countDownLatch = (CountDownLatch) first;
                Parse parse = (Parse) second;
                String input = (String) third;
                ParseRunner runner = (ParseRunner) owner;
                try {
                    runner.process(parse, input, false);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    countDownLatch.countDown();
                }
                return;
            }
            case 1: {
                ParseRunner runner = (ParseRunner) owner;
                RequestListener requestListener = runner.listener;
                // onResult receives third, then second, then the map; with no listener the result
                // is dropped, but onFinished still runs.
                if (requestListener != null) {
                    Map map = (Map) first;
                    requestListener.onResult((String) third, (String) second, map);
                }
                runner.onFinished();
                return;
            }
            case 2: {
                // The holder's number field becomes the position argument passed to dispatch,
                // together with the request and the callback.
                int position = ((ResourceHolder) owner).number;
                ((Dispatcher) first).dispatch(position, (Request) second, (Callback) third);
                return;
            }
            default: {
                oOoOo0o0OoO0Oo0o_2 state = (oOoOo0o0OoO0Oo0o_2) owner;
                Activity activity = (Activity) first;
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null, false);
                // id tracks the view currently being looked up, so when a lookup returns null, the
                // error names that view; for example, if confirm is missing, id is still
                // R.id.confirm at the throw.
                int id = R.id.cancel;
                TextView cancel = (TextView) androidx.leanback.transition.oOoOoOo0oOo0o0oO_2.findViewById(view,
                        R.id.cancel);
                if (cancel != null) {
                    id = R.id.confirm;
                    TextView confirm = (TextView) androidx.leanback.transition.oOoOoOo0oOo0o0oO_2.findViewById(view,
                            R.id.confirm);
                    if (confirm != null) {
                        id = R.id.desc;
                        TextView desc = (TextView) androidx.leanback.transition.oOoOoOo0oOo0o0oO_2.findViewById(view,
                                R.id.desc);
                        if (desc != null) {
                            id = R.id.version;
                            TextView version = (TextView) androidx.leanback.transition.oOoOoOo0oOo0o0oO_2.findViewById(view,
                                    R.id.version);
                            if (version != null) {
                                // The binding is kept on state, which both DownloadClickListener
                                // instances also receive, kind 1 for cancel and kind 0 for
                                // confirm.
                                state.binding = new DialogUpdateBinding((LinearLayout) view, cancel, confirm,
                                        desc, version);
                                version.setText(Strings.format(R.string.update_version, (String) third));
                                ((DialogUpdateBinding) state.binding).cancel
                                        .setOnClickListener(new DownloadClickListener(state, 1));
                                ((DialogUpdateBinding) state.binding).confirm
                                        .setOnClickListener(new DownloadClickListener(state, 0));
                                // Any earlier dialog held in state is dismissed first; any
                                // exception from this, including a failed cast, is swallowed.
                                try {
                                    Dismissable previous = (ModalDialog) state.dialog;
                                    if (previous != null) {
                                        previous.dismiss();
                                    }
                                } catch (Exception e) {
                                    // failures while dismissing the previous dialog are ignored
                                }
                                DialogBuilder builder = new DialogBuilder(activity)
                                        .setView(((DialogUpdateBinding) state.binding).root);
                                // cancelable is set to false before create, so the back key and
                                // outside taps do not dismiss the dialog.
                                builder.params.cancelable = false;
                                Dialog dialog = builder.create();
                                // The new dialog replaces the old reference in state before it is
                                // shown; the description from the second payload is filled in
                                // afterwards.
                                state.dialog = dialog;
                                dialog.show();
                                ((DialogUpdateBinding) state.binding).desc.setText((String) second);
                                return;
                            }
                        }
                    }
                }
                // Reached only when a view lookup failed; the message ends with that view's
                // resource name.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException(NPStringFog.decode("")
                        .concat(resourceName));
            }
        }
    }
}
