/*
 * Covers the UpdateTask variants, each chosen by the last int. Kind 0 runs one parser and counts a
 * latch down. Kind 1 passes key, URL and headers to the runner's listener and then calls
 * onFinished. Kind 2 dispatches with the holder's window index. Kind 3 shows an update dialog on
 * an activity. The runner logs every call into calls, so the tests can assert the order.
 */
package app.update.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import app.media.ResourceHolder;
import com.bumptech.glide.manager.oOoOo0o0OoO0Oo0o_2;
import com.fongmi.android.tv.bean.Parse;
import databinding.DialogUpdateBinding;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateTaskTest {
    final List<Object> calls = new ArrayList<>();
    final ParseRunner runner = new ParseRunner() {
        public void process(Parse parse, String input, boolean last) {
            calls.add(input);
            // The "bad" input throws, to check that a failing parser still counts the latch down.
            if (input.equals("bad")) throw new IllegalStateException();
        }
        public void onFinished() { calls.add("done"); }
    };

    @Test
    public void runsOneParserAndCountsDown() {
        CountDownLatch latch = new CountDownLatch(2);
        new UpdateTask(runner, latch, new Parse(), "in", 0).run();
        new UpdateTask(runner, latch, new Parse(), "bad", 0).run();
        // The second run returns normally even though process throws, and the latch still reaches
        // 0 from 2.
        assertEquals(0, latch.getCount());
        assertEquals(List.of("in", "bad"), calls);
    }

    @Test
    public void deliversTheResultThenFinishes() {
        new UpdateTask(runner, Map.of(), "k", "u", 1).run();
        // With no listener set, the first run adds only "done". Once the listener is set, the
        // second run adds "ku{}", that is key, url and the empty map, and then "done".
        runner.listener = (key, url, headers) -> calls.add(key + url + headers);
        new UpdateTask(runner, Map.of(), "k", "u", 1).run();
        assertEquals(List.of("done", "ku{}", "done"), calls);
    }

    @Test
    public void dispatchesWithTheWindowIndex() {
        int[] got = {-1};
        // The holder is built with 4, and the dispatcher lambda records the index it receives, so
        // the task must pass 4.
        new UpdateTask(new ResourceHolder(new CopyOnWriteArrayList(), 4, (app.events.PeriodKey) null), (dispatch.Dispatcher) (i, r, c) -> got[0] = i, null, null, 2).run();
        assertEquals(4, got[0]);
    }

    @Test
    public void showsTheUpdateDialogWithItsButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        oOoOo0o0OoO0Oo0o_2 state = new oOoOo0o0OoO0Oo0o_2(9, '\0');
        new UpdateTask(state, activity, "3.1.0", "Bug fixes", 3).run();
        Dialog first = (Dialog) state.dialog;
        // Running again closes the first dialog and replaces state.dialog with the new one.
        new UpdateTask(state, activity, "3.1.0", "Bug fixes", 3).run();
        Dialog dialog = (Dialog) state.dialog;
        assertFalse(first.isShowing());
        assertTrue(dialog.isShowing());
        // The dialog is not cancelable, so only its buttons can close it.
        assertFalse(shadowOf(dialog).isCancelable());
        DialogUpdateBinding binding = (DialogUpdateBinding) state.binding;
        assertEquals(activity.getString(com.xhfy.live.R.string.update_version, "3.1.0"), binding.version.getText().toString());
        assertEquals("Bug fixes", binding.desc.getText().toString());
        binding.confirm.performClick();
        // Confirm disables itself at once, as the listener does in DownloadClickListenerTest.
        assertFalse(binding.confirm.isEnabled());
        binding.cancel.performClick();
        // Cancel dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}
