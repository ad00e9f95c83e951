/*
 * Sends an exception to the default uncaught handler after VideoActivity starts, then opens the
 * crash screen that follows. The handler must kill the process and start CrashActivity in a fresh
 * task. open() replays that intent into a real CrashActivity. The details button shows the stack
 * trace in a dialog; restart starts VideoActivity and finishes the crash screen.
 */
package listeners;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.CrashActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.xhfy.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class CrashClickListenerTest {

    private CrashActivity open() {
        Robolectric.buildActivity(VideoActivity.class).setup();
        // The exception goes straight to the default handler, as an uncaught one would, without
        // being thrown on the test thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent intent = shadowOf(App.instance).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), intent.getComponent().getClassName());
        // The flags must be exactly these two, so the crash screen starts alone in a cleared task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        return Robolectric.buildActivity(CrashActivity.class, intent).setup().get();
    }

    @Test
    public void detailsShowTheErrorInADialog() {
        CrashActivity activity = open();
        activity.findViewById(R.id.details).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.crash_details_title), shadowOf(dialog).getTitle().toString());
        // The message starts with the exception's toString followed by a tab-indented stack frame,
        // in the layout printStackTrace writes.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("java.lang.IllegalStateException: boom\n\tat "));
        assertEquals(activity.getString(R.string.crash_details_close), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void restartStartsTheConfiguredActivity() {
        CrashActivity activity = open();
        activity.findViewById(R.id.restart).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
