/*
 * Runs StartupTask for its update-check kind and checks that it posts nothing to the main looper.
 * A second test reads the delay of work already queued on the main looper when the app starts.
 */
package app.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.bumptech.glide.manager.oOoOo0o0OoO0Oo0o_2;
import com.github.catvod.utils.Storage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupTaskTest {
    @Test
    public void updateCheckStopsAtTheBlankAddress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Storage.put(true, "");
        // Kind 0 with the stored flag set to true ends without scheduling anything, so the looper
        // stays idle.
        new StartupTask(new oOoOo0o0OoO0Oo0o_2(9, '\0'), activity, 0).run();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void appStartSchedulesTheProfileWriteFiveToSixSecondsLater() {
        // Nothing in this test schedules work, so the next queued task comes from startup. Its
        // time minus the current uptime is the remaining delay, which must fall in [5000, 6000)
        // ms.
        long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - android.os.SystemClock.uptimeMillis();
        assertTrue(delay >= 5000 && delay < 6000);
    }
}
