/*
 * Clicks option views in VideoActivity and checks each effect. Flip toggles a stored int between 0
 * and 1. Grid and list set the adapter's view type. First and second set the options state, and
 * clicking an option that is already activated clears the state to 0.
 */
package app.ui.listener;

import static org.junit.Assert.*;

import android.view.View;

import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.adapter.SelectAdapter;
import com.github.catvod.utils.Prefs;
import com.xhfy.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionClickListenerTest {

    private final VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void flipsTheStoredValue() {
        click(R.id.optionFlip);
        // The -1 default would show that nothing was stored. The first click stores 0 and the
        // second stores 1.
        assertEquals(0, Prefs.getInt("", -1));
        click(R.id.optionFlip);
        assertEquals(1, Prefs.getInt("", -1));
    }

    @Test
    public void switchesTheViewType() {
        SelectAdapter adapter = (SelectAdapter) activity.options.adapter;
        click(R.id.optionGrid);
        // Grid gives 1 and list gives 3, and grid again gives 1 again. So each click sets a fixed
        // value rather than stepping through values.
        assertEquals(1, adapter.viewType);
        click(R.id.optionList);
        assertEquals(3, adapter.viewType);
        click(R.id.optionGrid);
        assertEquals(1, adapter.viewType);
    }

    @Test
    public void setsTheStateFromActivation() {
        click(R.id.optionFirst);
        assertEquals(1, activity.options.state);
        click(R.id.optionSecond);
        assertEquals(2, activity.options.state);
        View first = activity.findViewById(R.id.optionFirst);
        // Activation is set by hand so that the click finds the option already active, which
        // resets the state to 0.
        first.setActivated(true);
        first.performClick();
        assertEquals(0, activity.options.state);
    }
}
