/*
 * Runs VideoActionRunnable actions on a fully set up VideoActivity. Action 1 resizes and rebinds
 * lists from a stored setting, 2 focuses the control panel, and 4 fills the status text. A
 * landscape configuration change is handled in place without recreating the activity.
 */
package listeners;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.github.catvod.utils.Storage;
import com.xhfy.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoActionRunnableTest {

    /**
     * The controller is kept so the test can push a configuration change to the same activity.
     */
    private final ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class).setup();
    private final VideoActivity activity = controller.get();

    @Test
    public void resizeRebindsListsForTheColumnSetting() {
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.sourceAdapter, activity.binding.sourceList.getAdapter());
        assertEquals(activity.getItemWidth(4), activity.mainSizer.width);
        assertEquals(activity.getItemWidth(1), activity.episodeAdapter.itemWidth);
        // The stored value 0 goes in before action 1. Laying the episode list out first clears its
        // layout request, so the later check shows action 1 asked for a new one.
        Storage.put(0, "");
        activity.binding.episodeList.layout(0, 0, 10, 10);
        new VideoActionRunnable(activity, 1).run();
        assertEquals(activity.getItemHeight(2), activity.mainSizer.size);
        assertTrue(activity.binding.episodeList.isLayoutRequested());
    }

    @Test
    public void panelDrawerVisibilityAndStatus() {
        new VideoActionRunnable(activity, 2).run();
        assertTrue(activity.binding.control.panel.hasFocus());
        activity.updateVisibility(false);
        // One second of looper time lets any delayed hide run before visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.binding.control.panel.getVisibility());
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        shadowOf(Looper.getMainLooper()).idle();
        // The same activity object must remain, proving the change was handled in place; drawer
        // mode 3 is the expected result.
        assertSame(activity, controller.get());
        assertEquals(3, activity.binding.drawer.mode);
        assertFalse(activity.layoutPending);
        new VideoActionRunnable(activity, 4).run();
        assertFalse(((TextView) activity.findViewById(R.id.status)).getText().toString().isEmpty());
    }
}
